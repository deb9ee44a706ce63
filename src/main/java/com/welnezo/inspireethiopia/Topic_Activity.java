package com.welnezo.inspireethiopia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.article.ArticleListFragment;

/**
 * Shows the articles of the topic opened from Topics_Adapter. ArticleListFragment reads the
 * "topic" extra from this activity's intent.
 */
public class Topic_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        getSupportActionBar().setTitle(getIntent().getStringExtra("topic"));
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.topic_fragment_container, new ArticleListFragment())
                    .commit();
        }
    }
}
