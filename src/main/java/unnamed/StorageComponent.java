package unnamed;

/** What ActivityLifecycleTracker tells when an activity pauses or resumes. */
public abstract class StorageComponent {
    public abstract void onPause();

    public abstract void onResume();
}
