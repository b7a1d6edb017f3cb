/*
 * Launch screen that shows the start layout and also opens HomeStart when Session has no saved
 * login. It does not finish itself, so it stays below HomeStart on the back stack.
 */
package com.renririo.lock;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Starter extends AppCompatActivity {
    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

         session= new Session(getApplicationContext());
        if(!session.isLogin()) {
            startActivity(new Intent(Starter.this, HomeStart.class));

        }
    }
}
