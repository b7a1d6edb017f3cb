/*
 * Stores the app's lock settings, passwords and flags as typed get/set pairs in the private
 * SharedPreferences file named "login". Every setter puts one key on a shared editor and commits
 * at once. Every getter returns a fixed default when its key is absent. Separate Session objects
 * built on any context of the app read and write the same file, which is how the activities and
 * the Setting fragment share state.
 */
package com.renririo.lock;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;

    public Session(Context context){
        this.context=context;

        pref = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        // One editor is created here and reused by every setter. commit writes to disk
        // synchronously on the calling thread, and its boolean result is ignored.
        editor = pref.edit();
    }
     public void setAgent(boolean value) {

         editor.putBoolean("agent", value);
         editor.commit();
     }
     public boolean agent(){
         return pref.getBoolean("agent",false);
     }

    public void setWallPaper(int value) {

        editor.putInt("image_resource", value);


        editor.commit();
    }
    public int getWallpaper(){
        // A result of 0 means no wallpaper was ever saved, and InputKeyPadActivity treats it that
        // way.
        return pref.getInt("image_resource",0);
    }
    public void setPattern(String value) {

        // The key string must match the one in getPattern exactly. Changing either one makes
        // patterns saved earlier unreadable; the same holds for the keypad password keys.
        editor.putString("pattern_passsword", value);


        editor.commit();
    }
    public String getPattern(){
        return pref.getString("pattern_passsword","");
    }
    public void setPassword(String value) {

        editor.putString("keypad_passsword", value);


        editor.commit();
    }
    public String getPassword(){
        return pref.getString("keypad_passsword","");
    }
    public void setTimer(boolean value) {
        editor.putBoolean("time", value);
        editor.commit();
    }
    public boolean getTimer(){
        return pref.getBoolean("time",false);
    }
    public void setAdminIsChecked(boolean value) {
        editor.putBoolean("admin", value);
        editor.commit();
    }
    public boolean getAdminIsChecked(){
        return pref.getBoolean("admin",false);
    }
    public void setKeypadIsChecked(boolean value) {
        editor.putBoolean("keypad", value);
        editor.commit();
    }
    public boolean getKeypadIsChecked(){
        return pref.getBoolean("keypad",false);
    }
    public void setPatternIsChecked(boolean value) {
        editor.putBoolean("pattern", value);
        editor.commit();
    }
    public boolean getPatternIsChecked(){
        return pref.getBoolean("pattern",false);
    }

    public void setEnable(boolean value) {
        editor.putBoolean("enable", value);
        editor.commit();
    }
    public boolean getEnable(){
        return pref.getBoolean("enable",false);
    }

    public void setPatternFrom(boolean value) {
        editor.putBoolean("patternvalue", value);
        editor.commit();
    }
    public boolean getPatternFrom(){
        return pref.getBoolean("patternvalue",false);
    }

    public void setKeypadFrom(boolean value) {
        editor.putBoolean("keypadvalue", value);
        editor.commit();
    }
    public boolean getKeypadFrom(){
        return pref.getBoolean("keypadvalue",false);
    }
    public void setFirstTime(boolean value) {
        editor.putBoolean("first", value);
        editor.commit();
    }
    public boolean getFirstTime(){
        // Defaults to true, so a fresh install reports a first run until Setting calls
        // setFirstTime(false).
        return pref.getBoolean("first",true);
    }

    public void setConnected(boolean value) {
        editor.putBoolean("connected", value);
        editor.commit();
    }
    public boolean isConnected(){
        return pref.getBoolean("connected",false);
    }
    public void setCarBluetooth(String name) {
        editor.putString("bluetooth", name);
        editor.commit();
    }
    public String getCarBluetooth(){
        // When no name is saved, the default is the string "0", not the empty string.
        return pref.getString("bluetooth","0");
    }
    public void setLogin(boolean login) {
        editor.putBoolean("login", login);

        editor.commit();
    }
    public boolean isLogin(){
        // InputKeyPadActivity sets this to true after a matching PIN, and Starter opens HomeStart
        // while it is false.
        return pref.getBoolean("login",false);
    }
}
