/*
 * Drives a fingerprint lock over a Bluetooth RFCOMM link. CreateConnectThread connects to the
 * address passed in the intent, then reads newline-terminated lines and posts each one to the
 * static main-looper handler. The handler turns each line into finger-dialog updates, replies
 * written back through connectedThread, or JSON parsing that fills the row list in the
 * RecyclerView and stores the password in session. EventBus events start deletes and reload the
 * list from StringStorage.message. The nested threads and the activity share the static handler,
 * socket and thread fields, so handler must be assigned before a connection thread starts.
 */
package com.renririo.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renririo.lock.Util.Row;
import com.renririo.lock.Util.RowAdapter;
import com.renririo.lock.Util.SharingMeduim;
import com.renririo.lock.Util.StringStorage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeStart extends AppCompatActivity {
    /**
     * Stays hidden until display or onResume parses a non-empty row list. Its click starts
     * enrollment: it opens the finger dialog and sends add.
     */
    private static AppCompatImageView   addButton;

    private AppCompatEditText name;
    /**
     * Holds the id of the row waiting to be deleted. A remove event copies it from
     * StringStorage.deletedId, it is sent when the device replies remove, and successdeleted
     * matches rows against it.
     */
    private  String  deleteId="";

    private LinearLayout nameHolder;
    /**
     * Like name, nameHolder and button, this is rebound whenever displayDialog or enterName
     * inflates a new dialog view, so handler updates always reach the newest dialog. It is null
     * until the first dialog is built.
     */
    private  AppCompatTextView text;
    private CardView button;
    private AlertDialog fingerDialog;

    // GUI Components
    private AppCompatButton homeButton;

    private static String TAG="home";
    private String deviceName="";
    private String deviceAddress="";
    private Session session;
    private RecyclerView recyclerView;
    private List<Row> model;
    private StaggeredGridLayoutManager layoutManager;
    private RowAdapter adapter;
    private RelativeLayout holder;
    /**
     * Comes from an intent extra; the value "1" makes onCreate send connected right away.
     */
    private String passwordCorrect="";
   private  String password="";
private  boolean passwordVisible=false;
    /**
     * These are static so the nested static thread classes and any later instance of this activity
     * share one connection.
     */
    public static BluetoothSocket mmSocket;
    public static ConnectedThread connectedThread;
    public static CreateConnectThread createConnectThread;

    /**
     * Makes sure the keypad activity is launched only once per activity instance, even if the
     * password JSON arrives again.
     */
    private  boolean started=false;

    /**
     * For this what, arg1 is 1 on a successful connect and -1 on failure.
     */
    private static final int CONNECTING_STATUS = 1; // used in bluetooth handler to identify message update
    private static final int MESSAGE_READ = 2; // used in bluetooth handler to identify message update

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
       session=new Session(getApplicationContext());
        // Initialize the GUI components
        homeButton=findViewById(R.id.home_button);

        // If a headset-profile device is already connected, it goes straight to the keypad;
        // otherwise it opens device selection.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( isBluetoothHeadsetConnected()){
                    Intent intent=new Intent(HomeStart.this,InputKeyPadActivity.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(HomeStart.this, SelectDeviceActivity.class);
                    startActivity(intent);
                }
            }
        });
        addButton=findViewById(R.id.add_button);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // The dialog must be built first, because displayDialog rebinds text to the new
               // dialog's view before the text is set.
               displayDialog();
               connectedThread.write("add");
                text.setText("Place Your Finger On Scanner");

            }
        });
        addButton.setVisibility(View.GONE);
        // When deviceName is null, no connection thread is started below.
        deviceName=getIntent().getStringExtra("deviceName");
        passwordCorrect=getIntent().getStringExtra("passwordCorrect");

        model=new ArrayList<>();
        holder= findViewById(R.id.holder);
        // The adapter shares the model list, so every change to model is followed by
        // notifyDataSetChanged.
        adapter = new RowAdapter(getApplicationContext(), model);
        // With a single column, the vertical staggered grid acts as a plain list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        Log.i("bbb gt","" +getIntent().getStringExtra("deviceName")+" ad");



        // This relies on connectedThread still being set from an earlier connection, since the one
        // started below does not exist yet.
        if("1".equals(passwordCorrect)){
            // send to bluetooth
            connectedThread.write("connected");
        }
        // GUI Handler
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg){
                switch (msg.what){
                    case CONNECTING_STATUS:
                        switch(msg.arg1){
                            case 1:
                                // On a successful connect, the button is relabelled and the device
                                // is told connected.
                                homeButton.setText("Disconnect");
                                Log.i("bbb yes has","one");
                                connectedThread.write("connected");

                                break;
                            case -1:
                                break;
                        }
                        break;
                    case MESSAGE_READ:
                        // obj is one line from ConnectedThread with the newline removed. Most
                        // tests lowercase and trim it, so "FingerStart\r" still matches
                        // fingerstart.
                        String arduinoMsg = msg.obj.toString(); // Read message from Arduino
                        Log.i("bbb message",arduinoMsg.toLowerCase());
                        try {
                            if( arduinoMsg.equals("123456")){

                            }
                            else
                            if(arduinoMsg.toLowerCase().trim().equals("fingerstart")){
                                // The finger messages below assume a dialog already exists,
                                // because only displayDialog and enterName set fingerDialog and
                                // text.
                                displayDialog();
                                text.setText("Place Your Finger On Scanner");
                            }
                            else
                            if(arduinoMsg.toLowerCase().trim().equals("removefinger")){
                                if(!fingerDialog.isShowing()){
                                    fingerDialog.show();
                                }
                                text.setText("Remove Your Finger");
                            }
                            else if(arduinoMsg.toLowerCase().trim().equals("place same finger again")){
                                if(!fingerDialog.isShowing()){
                                    fingerDialog.show();
                                }
                                text.setText("Place The Same Finger Again");
                            }
                            else
                            if(arduinoMsg.toLowerCase().trim().equals("addaccept")){
                                Log.i("bbb addaccept","yes");
                                // Picks an id from 0 to 126 that no row uses and sends it as text.
                                // Row ids must be integer strings, since parseInt is applied to
                                // them. Example: with rows 5 and 9, a draw of 9 is a hit and
                                // forces a redraw; the loop below then rescans the whole list
                                // until a full pass finds no match, and then sends, say, "42".
                                int id=new Random().nextInt(127);
                                boolean found=false;
                                for(int i=0;i<model.size();i++){
                                    if(Integer.parseInt(model.get(i).getId())==id){
                                        found=true;
                                        id=new Random().nextInt(127);
                                }
                                    Log.i("bbb id in ","" +id+" "+found);
                                }

                                // keep drawing until the id is not used by any row
                                while(found) {
                                    Log.i("bbb id",""+id);
                                    found = false;
                                    for (int i = 0; i < model.size(); i++) {
                                        if (Integer.parseInt(model.get(i).getId()) == id) {
                                            found = true;

                                            id = new Random().nextInt(127);

                                        }

                            }
                                }
                                Log.i("bbb id",""+id);
                                connectedThread.write(""+id);
                            }
                            else {
                                // stored shows the name field inside the current dialog.
                                if (arduinoMsg.toLowerCase().trim().equals("stored")) {
                                    if(!fingerDialog.isShowing()){
                                        fingerDialog.show();
                                    }
                                    text.setText("Remove Your Finger And ");
                                    name.setVisibility(View.VISIBLE);
                                    nameHolder.setVisibility(View.VISIBLE);
                            }
                                else if(arduinoMsg.toLowerCase().trim().equals("saved")){
                                    // saved closes the dialog and replies successdeleted as an
                                    // acknowledgement.
                                    fingerDialog.dismiss();
                                    connectedThread.write("successdeleted");
                                }
                                else if(arduinoMsg.toLowerCase().trim().equals("name")){
                                    // name opens the name-entry dialog, which sends name back
                                    // before it shows.
                                    enterName();

                                }
                                else
                                if (arduinoMsg.equals("remove")) {
                                    Log.i("bbb delete id",deleteId);
                                    connectedThread.write(deleteId);
                                }
                                else
                                if (arduinoMsg.toLowerCase().trim().equals("successdeleted")) {
                                    Row row=null;
                                    for(int i=0;i<model.size();i++){
                                        if( model.get(i).getId().equals(deleteId)){
                                                row=model.get(i);
                                        }
                                    }
                                    if(row!=null) {
                                        model.remove(row);
                                        StringStorage.list = new ArrayList<>(model);
                                        if(fingerDialog!=null && fingerDialog.isShowing()){
                                            fingerDialog.dismiss();
                                        }
                                        adapter.removeAll();
                                        adapter.addAll(StringStorage.list);
                                        adapter.notifyDataSetChanged();
                                    }
                                    Log.i("bbb delete id","successdeleted");
                                    connectedThread.write("successdeleted");
                                }

                            }
                            // Runs for every line, including plain commands. Those fail JSON
                            // parsing inside display and are only logged.
                            display(arduinoMsg);

                            // Catches forms such as "Remove" or "remove\r" that failed the exact
                            // test above.
                            if (arduinoMsg.toLowerCase().trim().equals("remove") && !arduinoMsg.equals("remove")) {
                                Log.i("bbb delete id",deleteId);
                                connectedThread.write(deleteId);
                            }
                            Log.i("bbb setting",arduinoMsg);


                            // Any line that is not a JSON object with a passwrod array throws here
                            // and jumps to the catch. This is the normal path for command lines;
                            // the switch after the catch still runs.
                            JSONObject obj = new JSONObject(arduinoMsg);
                            JSONArray array= obj.getJSONArray("passwrod");

                                // The first element's password goes to session and to the keypad
                                // intent, and recived acknowledges it to the device.
                                if(array.length()>0) {
                                    StringStorage.message=arduinoMsg;
                                    connectedThread.write("recived");
                                    password=array.getJSONObject(0).getString("password");
                                    session.setPassword(password);
                                    Log.i("bbb json",password);
                                    if(!started) {
                                   started=true;
                                        Intent intent=new Intent(HomeStart.this,InputKeyPadActivity.class);
                                        intent.putExtra("password",password);
                                        startActivity(intent);
                                    }
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        String inText = arduinoMsg.toLowerCase();
                        switch (inText){

                            case "led is turned on":
                                break;

                            case "led is turned off":
                                break;
                        }
                        break;
                }
            };
        };
        // The handler is assigned above before this thread starts, because the thread posts its
        // results through the static handler.
        if(deviceName!=null) {
            deviceAddress=getIntent().getStringExtra("deviceAddress");
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            createConnectThread= new CreateConnectThread(mBluetoothAdapter, deviceAddress);
            createConnectThread.start();
        }


    }
    /**
     * Works only while session reports a login. It parses the message's json array, for example
     * {"json":[{"id":"3","username":"x"}]}, and adds a row for id 3 unless a row with that id is
     * already there. The message is saved in StringStorage.message so that onResume and the found
     * event can rebuild the list.
     */
    private  void display(String message){

        if(session.isLogin()) {
        Log.i("bbb data to be","displayed");
            try {
            Log.i("bbb message",message);
            // check for Json object and get the value
            JSONObject obj = new JSONObject(message);
            JSONArray array= obj.getJSONArray("json");

            for(int i=0;i<array.length();i++){
                StringStorage.message=message;
                Row row=new Row();
                row.setId(array.getJSONObject(i).getString("id"));
                Log.i("bbb id",row.getId());
                row.setName(array.getJSONObject(i).getString("username"));
                boolean has =false;
        for(int j=0;j<model.size();j++){
            if( row.getId().equals(model.get(j).getId())) {
                has=true;
            }

        }
                if( !has)
                model.add(row);
                // These run inside the loop, so an empty json array leaves holder visible and
                // addButton hidden.
                holder.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

        }
        catch (JSONException e){
            e.printStackTrace();
        }


        }

    }
    /**
     * Sends name to the device first, then builds the dialog with the name field and button
     * visible. The button sends the typed text as raw bytes with no terminator.
     */
    private void enterName(){
        connectedThread.write("name");

        View view = getLayoutInflater().inflate(R.layout.place_finger, null);
        // set view

        text=view.findViewById(R.id.text);
        name=view.findViewById(R.id.name);
        nameHolder=view.findViewById(R.id.nameHolder);
        button=view.findViewById(R.id.button);

        text.setText("");
        // The previous dialog is dismissed before the field is overwritten, so it does not stay on
        // screen with no reference.
        if(fingerDialog!=null) fingerDialog.dismiss();
        fingerDialog = new AlertDialog.Builder(HomeStart.this).setCancelable(true).create();
        fingerDialog.setView(view);
        fingerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                // the dialog is showing
                fingerDialog.setCanceledOnTouchOutside(true);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    connectedThread.write(name.getText().toString());
            }
        });
        fingerDialog.show();
    }


    /**
     * Uses the same layout as enterName but hides the name field and button. A later stored line
     * makes the name field visible again in this same dialog.
     */
    private void displayDialog() {
        View view = getLayoutInflater().inflate(R.layout.place_finger, null);
        // set view

        text=view.findViewById(R.id.text);
        name=view.findViewById(R.id.name);
        nameHolder=view.findViewById(R.id.nameHolder);
        nameHolder.setVisibility(View.GONE);
        button=view.findViewById(R.id.button);
        button.setVisibility(View.GONE);
        if(fingerDialog!=null) fingerDialog.dismiss();
        fingerDialog = new AlertDialog.Builder(HomeStart.this).setCancelable(true).create();
        fingerDialog.setView(view);
        fingerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                        // the dialog is showing
                fingerDialog.setCanceledOnTouchOutside(true);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectedThread.write(name.getText().toString());
            }
        });
        fingerDialog.show();
    }
    /**
     * Assigned in onCreate. Both nested threads post to it, so it must be set before any
     * connection runs.
     */
    public static Handler handler;

    private  void startStage(){}

    /**
     * Rebuilds the list from the last saved StringStorage.message while logged in. Matching ids
     * are skipped, so repeated resumes do not add duplicate rows.
     */
    protected void onResume() {
        super.onResume();
        if(session.isLogin()) {
            Log.i("bbb data to be","displayed");
            try {
                Log.i("bbb message", StringStorage.message);
                // check for Json object and get the value
                JSONObject obj = new JSONObject(StringStorage.message);
                JSONArray array = obj.getJSONArray("json");


                for (int i = 0; i < array.length(); i++) {

                    Row row = new Row();
                    row.setId(array.getJSONObject(i).getString("id"));
                    row.setName(array.getJSONObject(i).getString("username"));
                    boolean has = false;
                    for (int j = 0; j < model.size(); j++) {
                        if (row.getId().equals(model.get(j).getId())) {
                            has = true;
                        }

                    }
                    if (!has)
                        model.add(row);

                    holder.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }    }
    protected void onPause() {
        super.onPause();
        // Clears the login flag, so display and onResume skip filling the list until something
        // sets it again.
        session.setLogin(false);

    }

    @Override
    public void onStart()
    {
        super.onStart();
// Registering here and unregistering in onStop delivers events only while the activity is started.
EventBus.getDefault().register(this);
    }
    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(SharingMeduim message) {
        if(message.getType().equals("remove")){
                deleteId=StringStorage.deletedId;
                connectedThread.write("delete");

        }
        else
        if(message.getType().equals("found")){
            Log.i("bbb message",StringStorage.message);
            try {
                // check for Json object and get the value
                JSONObject obj = new JSONObject(StringStorage.message);
                JSONArray array= obj.getJSONArray("json");


                for(int i=0;i<array.length();i++){

                    Row row=new Row();
                    row.setId(array.getJSONObject(i).getString("id"));
                    row.setName(array.getJSONObject(i).getString("username"));
                    boolean has = false;
                    for (int j = 0; j < model.size(); j++) {
                        if (row.getId().equals(model.get(j).getId())) {
                            has = true;
                        }
                    }
                    if (!has)
                        model.add(row);
                    holder.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
            if(message.getType().equals("work_lost")){

            }
    }

    /**
     * The constructor resolves the device and creates an RFCOMM socket for the first service UUID
     * the device reports. The socket is stored in the static mmSocket, which stays null if
     * creation throws.
     */
    public static class CreateConnectThread extends Thread {

        public CreateConnectThread(BluetoothAdapter bluetoothAdapter, String address) {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
            BluetoothSocket tmp = null;

            UUID uuid=bluetoothDevice.getUuids()[0].getUuid();
            try {
                // Get a BluetoothSocket to connect with the given BluetoothDevice.
                tmp = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
            } catch (IOException e) {
                Log.e(TAG, "Socket's create() method failed", e);
            }
            mmSocket = tmp;
        }

        public void run() {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // Discovery is cancelled first because an ongoing discovery slows down connect.
            bluetoothAdapter.cancelDiscovery();

            try {
                // Connect to the remote device through the socket. This call blocks
                // until it succeeds or throws an exception.
                mmSocket.connect();
                Log.e("Status", "Device connected");
                // A ConnectedThread is created but never started. Its run is called directly
                // below, so reading happens on this thread.
                connectedThread = new ConnectedThread(mmSocket);
                handler.obtainMessage(CONNECTING_STATUS, 1, -1).sendToTarget();
            } catch (IOException connectException) {
                // Unable to connect; close the socket and return.
                try {
                    mmSocket.close();
                    Log.e("Status", "Cannot connect to device");
                    handler.obtainMessage(CONNECTING_STATUS, -1, -1).sendToTarget();
                } catch (IOException closeException) {
                    Log.e(TAG, "Could not close the client socket", closeException);
                }
                return;
            }

            // The connection attempt succeeded. Keep reading from the
            // connection on this thread.
            connectedThread.run();
            // Reached only after the read loop ends with an IOException.
            connectedThread.write("connected");
        }

        // Closes the client socket and causes the thread to finish.
        public void cancel() {
            try {
             mmSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "Could not close the client socket", e);
            }
        }
    }

    /* ============================ Thread to exchange data over the Bluetooth connection =================================== */
    public static class ConnectedThread extends Thread {
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        private final BluetoothSocket mmSocket;

        /**
         * If getting either stream throws, both fields can be left null.
         */
        public ConnectedThread(BluetoothSocket socket) {
            mmSocket=socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;

            // Get the input and output streams; using temp objects because
            // member streams are final.
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) { }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        /**
         * Collects bytes until a newline and posts each line as MESSAGE_READ. Example: the bytes
         * of "saved\n" fill indexes 0 to 4, the newline lands at index 5, and "saved" (5 bytes) is
         * posted.
         */
        public void run() {
            Log.i("bbb run start","e");
            // A line may hold at most 1023 bytes before the newline. bytes stops at buffer.length
            // - 1, so the 1024th slot is only ever filled by the newline.
            byte[] buffer = new byte[1024];  // buffer store for the stream
            int bytes = 0; // bytes returned from read()
            boolean overlong = false; // current line does not fit into the buffer

            // Keep listening to the InputStream until an exception occurs
            while (true) {
                try {
                    /*
                    Read from the InputStream from Arduino until termination character is reached.
                    Then send the whole String message to GUI Handler.
                     */
                    buffer[bytes] = (byte) mmInStream.read();
                    String readMessage;


                        if (buffer[bytes] == '\n'){
                            if (!overlong) {
                                // Decodes with the platform default charset and leaves out the
                                // newline at index bytes.
                                readMessage = new String(buffer,0,bytes);
                                Log.e("Arduino Message",readMessage);
                                handler.obtainMessage(MESSAGE_READ,readMessage).sendToTarget();
                            }
                            overlong = false;
                            bytes = 0;
                        } else if (bytes < buffer.length - 1) {
                            bytes++;
                        } else {
                            // line is longer than the buffer; skip it up to the next newline
                            overlong = true;
                            bytes = 0;
                        }

                    
                } catch (IOException e) {
                    e.printStackTrace();

                    break;
                }
            }
        }

        /* Call this from the main activity to send data to the remote device */
        public void write(String input) {
            Log.i("bbb ","device connected has ben send");


            byte[] bytes = input.getBytes();           //converts entered String into bytes

            try {
                mmOutStream.write(bytes);
            } catch (IOException e) {
                Log.e("Send Error","Unable to send message",e);
            }
        }

        /* Call this from the main activity to shutdown the connection */
        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) { }
        }
    }

    /**
     * True only when a default adapter exists, is enabled, and the headset profile reports a
     * connected device.
     */
    public static boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
                && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothProfile.STATE_CONNECTED;
    }
      /* ============================ Terminate Connection at BackPress ====================== */
    @Override
    public void onBackPressed() {
        // Terminate Bluetooth Connection and go to the home screen
        if (createConnectThread != null){
            // Closing the socket ends the read loop running on the connect thread.
            createConnectThread.cancel();
        }
        // Shows the home screen in a new task without finishing this activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }
}
