package com.ixrora.cricketscore;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen opened by SplashActivity. Its layout holds HomeFragment, which brings the tabs.
 */
public class MainActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }
}
