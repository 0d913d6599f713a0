/*
 * Feeds the outcome of an asynchronous result to its RequestCoordinator. A failure marks the
 * coordinator's error state as failed. A success casts the result to AdResponse, which throws for
 * any other type, and passes it to the coordinator's response handler.
 */
package ads;

public final class ResultListener implements ResultCallback {
    public ResultListener(RequestCoordinator coordinator) {
        this.owner = coordinator;
    }

    @Override
    public final void onFailure(Throwable error) {
        RequestCoordinator.errorState(owner).markFailed(true);
    }

    @Override
    public final void onSuccess(Object result) {
        AdResponse response = (AdResponse) result;
        RequestCoordinator.responseHandler(owner).handle(response);
    }

    public final RequestCoordinator owner;
}
