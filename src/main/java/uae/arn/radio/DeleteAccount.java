/*
 * Activity that sets the activity_delete_account layout in onCreate and adds no other behavior or
 * state.
 */
package uae.arn.radio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DeleteAccount extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_account);


    }
}
