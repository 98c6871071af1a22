package sdk.set.tasks.instance;

public abstract interface CancelCallback
{
  /**
   * Invoked when a task is cancelled.
   */
  public abstract void onCancel();
}
