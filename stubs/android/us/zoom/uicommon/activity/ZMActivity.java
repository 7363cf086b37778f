// Stand-in for the meeting SDK's activity base: an AppCompatActivity.
package us.zoom.uicommon.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ZMActivity extends AppCompatActivity {
}
