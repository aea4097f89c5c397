package app.core;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that the app's dialogs are built on. */
public class DialogHost extends AppCompatActivity {
}
