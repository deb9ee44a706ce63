/*
 * Fills a detail screen from the intent extras and starts its video: title and description go into
 * text views, Glide loads the image URL into the image view, and the video URL, when given, is
 * parsed and started in the VideoView.
 */
package com.welnezo.inspireethiopia;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the video item opened from Legends_Adapter (extras "title", "sub_description", "image",
 * "video_url") and plays its video.
 */
public class Video_Display extends AppCompatActivity {
    public TextView video_title, video_desc;
    public ImageView video_image;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_display);

        video_title = findViewById(R.id.video_display_title);
        video_desc = findViewById(R.id.video_display_description);
        video_image = findViewById(R.id.video_display_image);
        videoView = findViewById(R.id.video_display_video);

        video_title.setText(getIntent().getStringExtra("title"));
        video_desc.setText(getIntent().getStringExtra("sub_description"));
        // Glide loads the image asynchronously and binds the request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("image")).into(video_image);

        String video_url = getIntent().getStringExtra("video_url");
        // Without a video_url extra the VideoView gets no source, and the rest of the screen still
        // shows.
        if (video_url != null) {
            videoView.setVideoURI(Uri.parse(video_url));
            videoView.start();
        }
    }
}
