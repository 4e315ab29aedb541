package com.landebex.farmanemaulaali.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written.
public class FarmaanDetailActivity extends AppCompatActivity {
}
