/*
 * A scheduled job that, when run, broadcasts a program-change action inside the app through
 * LocalBroadcastManager, so only receivers registered in this process for that action hear it.
 */
package uae.arn.radio.mvp.jobs;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evernote.android.job.Job;

public class DubaiEyeProgramChangeJob extends Job {

    public static final String TAG = "dubai_eye_program_change";

    @Override
    protected Result onRunJob(@NonNull Params params) {

        Intent intent = new Intent("LOCAL_ACTION_DUBAI_EYE_PROGRAM_CHANGED");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

        return null;
    }
}
