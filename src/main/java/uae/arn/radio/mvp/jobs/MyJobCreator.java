/*
 * Builds the job for a tag passed in by the job library; only DubaiEyeProgramChangeJob.TAG is
 * known, and any other tag gives null.
 */
package uae.arn.radio.mvp.jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class MyJobCreator implements JobCreator {

    @Override
    @Nullable
    public Job create(@NonNull String tag) {

        switch (tag) {
            case DubaiEyeProgramChangeJob.TAG :
                return new DubaiEyeProgramChangeJob();
            default:
                return null;
        }
    }
}
