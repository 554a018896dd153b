/*
 * Checks that a job scheduled under DubaiEyeProgramChangeJob's tag, once run, sends exactly one
 * local broadcast with the program-changed action. A receiver registered with
 * LocalBroadcastManager collects the intents. The test schedules the request, runs it through
 * android-job's JobProxy.Common as the platform service would, and then drains the main looper
 * before counting.
 */
package uae.arn.radio.mvp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DubaiEyeProgramChangeJobTest {

    @Test
    public void jobRunByItsTagSendsProgramChangedBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("LOCAL_ACTION_DUBAI_EYE_PROGRAM_CHANGED"));

        // The app's JobManager (set up by MyApplication) takes the request by tag; Robolectric
        // runs no job service, so the test does what android-job's platform service does when
        // the system starts the job.
        int jobId = new JobRequest.Builder(DubaiEyeProgramChangeJob.TAG).startNow().build().schedule();
        JobProxy.Common job = new JobProxy.Common(app, new JobCat("host"), jobId);
        job.executeJobRequest(job.getPendingRequest(true, true), null);
        // LocalBroadcastManager's sendBroadcast hands intents to receivers through a main-thread
        // handler, so without idling the looper the receiver has not yet run and the count would
        // be 0.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
    }
}
