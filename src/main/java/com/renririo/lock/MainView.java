/*
 * Hosts a toolbar, a bottom navigation bar and a fragment container, and opens on the Setting
 * fragment. Each of the four known items sets the toolbar title. Only the shop item also replaces
 * the container with a new Setting through loadFragment; the other three change the title alone.
 * Session is read only for its stored pattern.
 */
package com.renririo.lock;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainView extends AppCompatActivity {
    private Session session;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation);
        session=new Session(getApplicationContext());
         toolbar = findViewById(R.id.toolbar);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        loadFragment(new Setting());
        toolbar.setTitle("Setting");

    }
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected in the bar. Any id outside the four
            // cases returns false, and the selection stays unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_gifts:
                    toolbar.setTitle("WallPaper");

                    return true;
                case R.id.navigation_shop:
                    toolbar.setTitle("Setting");
                    loadFragment(new Setting());
                    return true;
                case R.id.navigation_cart:
                    toolbar.setTitle("KeyPad");

                    if(session.getPattern().equals("")){

                    }else {

                    }
                    return true;
                case R.id.navigation_profile:
                    toolbar.setTitle("Pattern");

                    if(session.getPattern().equals("")){
                    }else {

                    }
                    return true;
            }
            return false;
        }
    };
    /**
     * Replaces the current fragment and records each transaction after the first on the back stack.
     * Back then steps to the previous fragment, including one Setting load per tap on the shop item,
     * and from the first fragment leaves the activity.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        // The check reads the container before this transaction is committed, so it sees the
        // fragment about to be replaced. Only the very first load, into an empty container, skips
        // the back stack.
        if (fragmentManager.findFragmentById(R.id.frame_container) != null)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

}
