/*
 * Shows one audio book's name, description and cover from the launching intent and lets the user
 * either buy a subscription or download and play the audio. onCreate registers the activity as the
 * payment listener, then ini_ui wires both buttons, picks which one shows from the saved
 * subscription date, and turns the audio button into a play action when the mp3 already exists.
 * Downloads run in the inner AsyncTask, which drives a progress dialog built through showDialog(0)
 * and, on success, opens the player activity. The local file name always comes from
 * SharedPrefManager's audio name plus ".mp3", so the writer and the existence check look for the
 * same file.
 */
package com.welnezo.inspireethiopia;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welnezo.telebirr_payment.AngolaPayUtil;
import com.welnezo.telebirr_payment.bean.PaymentResult;
import com.welnezo.telebirr_payment.util.PaymentResultListener;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.chrono.ISOChronology;

import payresult.PayResultData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Book_Detail_Activity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {
    private static final String Audio_BOOKS_Img_URL = "https://books-media.example/storage/audio_book_cover_image/";
    private static final String Audio_BOOKS_URL = "https://books-media.example/storage/audio_books/";
 public   Button download_audio,download_book;
    public TextView book_name,book_desc;
    public ImageView book_cover_img;
    /**
     * Created only in onCreateDialog(0); onProgressUpdate relies on showDialog(0) having run first
     * in onPreExecute.
     */
    private ProgressDialog pDialog;


    /**
     * Returns null for null or empty input and when Jackson cannot parse the text, so callers
     * treat null as "no usable result".
     */
    public <T> Object JSONToObj(String data, Class<T> classtype) {
        ObjectMapper objectMapper = new ObjectMapper();
        Object target = null;
        try {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            target =  objectMapper.readValue(data, classtype);
        } catch (JsonProcessingException e){
            e.printStackTrace();
        }
        return target;
    }




    /**
     * Marks the audio as already downloaded when the mp3 exists in internal storage, replacing the
     * audio button's download action with one that opens the player.
     */
    public void check_data_exist_or_not()
    {
        DateTime start = new DateTime().withDate(2012, 10, 19);
        DateTime end = new DateTime().withDate(2015, 10, 19);
        Days.daysBetween(start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay());

        // getFilesDir is the directory openFileOutput writes to in doInBackground, so a finished
        // download is found here on the next visit.
        String path = getFilesDir().getPath();
File file = new File (path,SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status() +".mp3");
if (file.exists())
{
    download_audio.setBackgroundColor(Color.RED);
    download_audio.setText("Play Now");
    // Replaces the listener set in ini_ui, so a tap plays the stored file instead of downloading
    // it again.
    download_audio.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Book_Detail_Activity.this, obreren.MainActivity.class);
            intent.putExtra("downloaded_audio" ,SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status() +".mp3");
            intent.putExtra("audioexe", SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status());
            SharedPrefManager.getInstance(getBaseContext()).Save_Audio_To_be_Downloaded(SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status() +".mp3");
            startActivity(intent);
        }
    });

}
    }
    /**
     * Counts whole days from today to the saved date and returns false only when they are the same
     * day; for example, saved today gives 0 and false, tomorrow gives 1 and true, and yesterday
     * gives -1 and true.
     */
    public Boolean check_expired_date(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
        AbstractDateTime today = new DateTime();


        int year = today.getYear();
        int day = today.getDayOfMonth();
        int month = today.getMonthOfYear();
        Log.d("JODA_Current_DAte",String.valueOf(year) +"/" +String.valueOf(month) + "/"+ String.valueOf(day));
        try {
            Date SavedDate = sdf.parse(date);
            // Round-trips the parsed date through the same format so the split below always sees
            // the year, month and day order of that pattern.
            Date currentDate = sdf.parse(sdf.format(SavedDate));
            String strDate = sdf.format(currentDate);
            String[] arrOfStr = strDate.split("-");
            String d = arrOfStr[2];
            String m = arrOfStr[1];
            String y = arrOfStr[0];
            Log.d("JODA TIM" ,d + "/"+ m+ "/" + y);
            int saved_month = Integer.parseInt(m);
           int saved_day =  Integer.parseInt(d);
           int  saved_year = Integer.parseInt(y);
           DateTime savedddate = new DateTime().withDate(saved_year, saved_month, saved_day);
           DateTime todays_Date = new DateTime().withDate(year,month,day);
           // Both ends are moved to the start of the day, so the hour at which the check runs does
           // not change the count.
           Days interval1 = Days.daysBetween(todays_Date.withTimeAtStartOfDay(), savedddate.withTimeAtStartOfDay());
            int i = interval1.getDays();
           Object now = LocalDate.now();
           Map<String, DateTimeZone> zoneNames = DateTimeUtils.getDefaultTimeZoneNames();
           long currentTimeMillis = System.currentTimeMillis();
           ISOChronology chronology = ISOChronology.getInstance();
           new LocalDate(currentTimeMillis, chronology).plusDays(1);
           LocalDate startDate = new LocalDate(saved_year,saved_month,saved_day);
            Log.d("CurrentDiff",String.valueOf(i).toString());
            Log.d("CurrentDate",savedddate + "Today" + todays_Date);
            Log.d("Currentsaved",startDate.toString());

            if (i < 1 && i >= 0){


            return  false;


            }
            else {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // A date that cannot be parsed yields null rather than true or false.
            return null;
        }

    }

    /**
     * Order matters: the views must be found before validate_current_date sets their visibility,
     * and check_data_exist_or_not runs last so its play listener overrides the download listener
     * set here.
     */
    public void ini_ui()
    {
        book_name = findViewById(R.id.textView16);
        book_desc = findViewById(R.id.book_description);
        book_cover_img = findViewById(R.id.imageView17);

        download_audio = findViewById(R.id.listen_audio);
        download_book = findViewById(R.id.read_book);
        download_book.setOnClickListener(this);
        download_audio.setOnClickListener(this);

        validate_current_date();



        book_name.setText(getIntent().getStringExtra("audio_name"));
        book_desc.setText(getIntent().getStringExtra("audio_descr"));
        // The cover file name from the intent is appended to the image base URL.
        Glide.with(getBaseContext()).load(Audio_BOOKS_Img_URL + getIntent().getStringExtra("audio_book_img")).into((book_cover_img));

        check_data_exist_or_not();

    }
    /**
     * Returns an empty string for null input and also when serialisation throws.
     */
    public <T> String objectToJsonString(T object) {
        String raw_data = "";
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            if (object == null) {
                return raw_data;
            }
            raw_data = objectMapper.writeValueAsString(object);
        } catch (Exception e){
            e.printStackTrace();
        }
        return raw_data;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult:");
        if (data != null) {

            Log.i(TAG, "onActivityResult:"+data.getStringExtra("data"));
            Log.i(TAG, "onActivityResult:"+data.getStringExtra("msg"));
            Log.i(TAG, "onActivityResult:"+data.getStringExtra("code"));
        }

    }

    /**
     * The listen button downloads the file named by the intent's "audio_file" extra, but the file
     * is saved under the audio name from SharedPrefManager.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.listen_audio:
              new DownloadFileFromURL().execute(Audio_BOOKS_URL + getIntent().getStringExtra("audio_file"));
              
                break;
            case R.id.read_book:
            // The read button leads to the subscription payment screen rather than to a book.
            startActivity(new Intent(Book_Detail_Activity.this, Subcription_Payment_Activity.class));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_detail_ui);
        // Registered before ini_ui so paymentResult can start a download for this screen once a
        // payment finishes.
        AngolaPayUtil.getInstance().setPaymentResultListener(this);

        ini_ui();

    }





    public class DownloadFileFromURL extends AsyncTask<String, String, String> {


        /**
         * For a content URI the display name from the resolver is used; otherwise the text after
         * the last slash, so "/a/b/c.mp3" gives "c.mp3".
         */
        public String getFileName(Uri uri)
        {
            String result = null;
            if (uri.getScheme().equals("content")) {
                android.database.Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (result == null) {
                result = uri.getPath();
                int cut = result.lastIndexOf('/');
                if (cut != -1) {
                    result = result.substring(cut + 1);
                }
            }
            return result;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            download_audio.setText("Downloading....");
            // Disabling the button stops a second download from starting while this one runs.
            download_audio.setEnabled(false);
            showDialog(0);
        }



        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // Taken from the first connection; the bytes are read through a second stream
                // opened on the same URL.
                int lenghtOfFile = conection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                FileOutputStream output = getBaseContext().openFileOutput(SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status() + ".mp3", Context.MODE_PRIVATE);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;

                    // total is a long, so total * 100 does not overflow on large files; with a
                    // 2048-byte file the first 1024-byte read reports 50.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
                return f_url[0];
            } catch (Exception e) {
                Log.e("Error Downloading: ", String.valueOf(e.getMessage()));
            }

            // Only a failed download ends here.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {

            pDialog.setProgress(Integer.parseInt(progress[0]));
            download_audio.setText("Downloading..." + Integer.parseInt(progress[0]));
        }


        @Override
        public void onPostExecute(String file_url) {

            // Dismissed on both the failure and the success path, since the dialog cannot be
            // cancelled by the user.
            dismissDialog(0);
            // A failed download opens no player; the button offers the download again.
            if (file_url == null) {
                download_audio.setText("Listen");
                download_audio.setEnabled(true);
                Toast.makeText(getBaseContext(), "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Environment.getExternalStorageDirectory().toString();

            // Sends the same extras as the "Play Now" action, so the player gets the same file
            // name whichever path opened it.
            Intent intent = new Intent(Book_Detail_Activity.this, obreren.MainActivity.class);
            intent.putExtra("downloaded_audio" , SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status() + ".mp3");
            intent.putExtra("audioexe" , SharedPrefManager.getInstance(getBaseContext()).getaudio_name_status());

            startActivity(intent);


        }
    }


    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            // A determinate bar from 0 to 100 matches the percentages published by doInBackground.
            case 0:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                download_audio.setText("Downloading....");
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads a payment result passed in the launching intent; "code" falls back to -1 when
        // absent.
        String msg = getIntent().getStringExtra("msg");
        int code = getIntent().getIntExtra("code", -1);
        String data = getIntent().getStringExtra("data");

        // The toast appears only when "data" parses as PayResultData, so a missing or empty extra
        // shows nothing.
        Object result = JSONToObj(data, PayResultData.class);
        if (result != null) {
            Toast.makeText(Book_Detail_Activity.this, "code : " + code + ",msg : " + msg + ",data : " + data, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void paymentResult(PaymentResult paymentResult) {
        // Only trade status "2" counts as paid; any other value shows the cancelled message.
        String te = paymentResult.getData().getTradeStatus().toString();
   if (!te.equals("2")) {

    Toast.makeText(getBaseContext(), "Payment Cancelled", Toast.LENGTH_LONG).show();
}
    else {
        Toast.makeText(getBaseContext(), "Payment Done", Toast.LENGTH_SHORT).show();

       // On success the audio is fetched using the file name stored in SharedPrefManager rather
       // than the intent extra used by the listen button.
       new  DownloadFileFromURL().execute(Audio_BOOKS_URL + SharedPrefManager.getInstance(getBaseContext()).getaudio_File_status());




        }
    }

    public void validate_current_date()
    {
        // A user who has never paid has no saved date and is not subscribed.
        String date = SharedPrefManager.getInstance(getBaseContext()).getCheck_user_subscribed_date();
        // An expired subscription or a missing date shows only the subscription button; a date
        // within the same day shows only the audio button.
        if (date == null || check_expired_date(date)) {
            download_book.setVisibility(View.VISIBLE);
            download_book.setText(R.string.Monthly_Subscription);
            download_audio.setVisibility(View.GONE);
        }
        else {
            download_audio.setVisibility(View.VISIBLE);
            download_book.setVisibility(View.GONE);


        }

    }

    private void download_audio() {
    }
}
