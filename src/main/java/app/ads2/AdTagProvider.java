package app.ads2;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * The job creator registered at start. No job of the app has a tag, so it creates none.
 */
public class AdTagProvider implements JobCreator {

    @Override
    public Job create(String tag) {
        // Returning null tells the job library that this creator makes no job for the tag.
        return null;
    }
}
