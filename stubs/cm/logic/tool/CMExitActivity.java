// Stand-in for the cm.logic SDK, which is not published: its exit screen, which closes the app's task.
package cm.logic.tool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CMExitActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().post(this::finishAndRemoveTask);
    }
}
