package sdk.set.tasks.instance;

public abstract interface OnSuccessListener<TResult>
{
  /**
   * Receives the result of a successful task.
   */
  public abstract void onSuccess(TResult result);
}
