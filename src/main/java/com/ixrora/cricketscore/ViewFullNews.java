/*
 * Shows one news item in full, reading it from the static LiveFragment.selectedNews, which must be
 * set before this activity starts. The image is loaded with Glide only when its URL is non-empty.
 * The details text is rendered from HTML, and tapping the back image closes the activity.
 */
package com.ixrora.cricketscore;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrora.cricketscore.fragments.LiveFragment;
import com.bumptech.glide.Glide;

public class ViewFullNews extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_full_news);
        if(!LiveFragment.selectedNews.getImage().equalsIgnoreCase("")){
            Glide.with(ViewFullNews.this).load(LiveFragment.selectedNews.getImage()).into((ImageView) findViewById(R.id.imgNews));
        }
        ((TextView)findViewById(R.id.tvTitle)).setText(LiveFragment.selectedNews.getTitle());
        ((TextView)findViewById(R.id.tvDetails)).setText(Html.fromHtml(LiveFragment.selectedNews.getDetails()));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
