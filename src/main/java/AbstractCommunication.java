/**
 * A job that talks to the printer on its own thread and leaves its outcome as a status.
 */
public abstract class AbstractCommunication {

    /**
     * The outcome of the job as a number; each subclass defines what its values mean.
     */
    public abstract int getStatus();
}
