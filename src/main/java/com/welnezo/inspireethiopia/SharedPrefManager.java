/*
 * Keeps the app's small settings in one private SharedPreferences file through a single shared
 * instance. Each value has a save method that writes with apply(), which updates the in-memory
 * copy at once and persists later. Each value also has a getter that reopens the same file and
 * returns null for a string never saved. Most values are strings; one boolean holds night mode.
 */
package com.welnezo.inspireethiopia;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefManager {
    /**
     * Every method opens this same file name, so all values share one key space, and two setters
     * using the same key would overwrite each other.
     */
    private static final String SHARED_PREF_NAME = "mysharedpref12";
    /**
     * The string methods below spell most of their keys as literals equal to these constants'
     * text, so the stored key for such a method changes only if its literal changes.
     */
    private static final String page_num_key="Save_num";
    private static final String Book_name_Key="Book_name_key";
    private static final String lan="Language";
    private static final String KEY_lan="key";
    private static final String User_Comment_Count="comment_count";
    private static final String Check_user_subscribed="subscribed";
    private static final String Check_user_subscribed_date="date";
    private static final String Subscription_amount="Subscription_amount";
    private static final String Subscription_amount_description="Subscription_amount_description";
    private static final String Save_Clicked_Audio =  "audio_name";
    private static final String Save_Clicked_Audio_File="audio_file";
    private static final String Call_Center_Phone="Call_Center_Phone";
    /**
     * Used only through String.valueOf as a key name. Changing it to true would read and write the
     * key "true", and choices saved under the old key would be ignored in favor of the default.
     */
    private static final Boolean Dark_mode= false;

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SharedPrefManager mInstance;
    /**
     * The Context from that first call; every later read and write goes through it.
     */
    private Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    /**
     * synchronized so that two threads calling first cannot create two instances. Once the
     * instance exists, the context passed on later calls is ignored.
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /**
     * The parameter hides the static lan constant, whose text is the same key, "Language".
     */
    public void savelan(String lan) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Language", lan);
        editor.apply();
    }
    /**
     * Returns null until savelan has run at least once.
     */
    public String getsavedLan() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("Language", null);
    }

    /**
     * Stored as a String; getUser_Comment_Count returns the same text, or null if it was never
     * saved.
     */
    public void Count_User_Number(String count) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("comment_count", count);
        editor.apply();
    }
    public String getUser_Comment_Count() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("comment_count", null);
    }

    public void Save_Call_center_Phone(String num){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Call_Center_Phone", num);
        editor.apply();
    }
    public String Get_Call_Center_Call() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("Call_Center_Phone", null);
    }

    /**
     * Stores whatever text is passed; no yes or no value is checked here.
     */
    public void Check_user_subscribed(String yes_or_no) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("subscribed", yes_or_no);
        editor.apply();
    }
    public String getCheck_user_subscribed() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("subscribed", null);
    }
    /**
     * Stored under the key "date" and read back by getCheck_user_subscribed_date.
     */
    public void Check_user_subscribed_date(String date_of_subscribed) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("date", date_of_subscribed);
        editor.apply();
    }
    public String getCheck_user_subscribed_date() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("date", null);
    }
    // The dark mode preference is stored under the text of Dark_mode ("false").
    public void save_dark_mode(boolean bol) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(String.valueOf(Dark_mode), bol);
        editor.apply();
    }
    /**
     * Defaults to true, so with no choice saved the PDF reader opens in night mode.
     */
    public boolean getDarkmode_status() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(String.valueOf(Dark_mode), true);
    }
    /**
     * Saves the audio name under "audio_name"; Save_Audio_File_To_be_Downloaded keeps the file
     * under a separate key.
     */
    public void Save_Audio_To_be_Downloaded(String get_audio_From_home_page) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("audio_name", get_audio_From_home_page);
        editor.apply();
    }
    public String getaudio_name_status() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("audio_name", null);
    }
    public void Save_Audio_File_To_be_Downloaded(String get_audio_From_home_page) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("audio_file", get_audio_From_home_page);
        editor.apply();
    }
    public String getaudio_File_status() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("audio_file", null);
    }

    /**
     * Amount and description are saved by separate calls, so one can change without the other.
     */
    public void Save_Subscription_Amount(String last_subscription) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Subscription_amount", last_subscription);
        editor.apply();
    }
    public String Get_subscription() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("Subscription_amount", null);
    }
    public void Save_Subscription_description(String last_subscription) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Subscription_amount_description", last_subscription);
        editor.apply();
    }
    public String Get_subscription_description() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("Subscription_amount_description", null);
    }

    /**
     * Both keys go into one editor and one apply(), so the page number and book name are committed
     * together.
     */
    public void SaveBookPage(String num, String name) {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(page_num_key, num);
        editor.putString(Book_name_Key, name);
        editor.apply();
    }

    /**
     * Returns only the page number, as a String, or null if SaveBookPage never ran; the book name
     * saved beside it is not returned.
     */
    public String getBookPage() {
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(page_num_key, null);
    }

}
