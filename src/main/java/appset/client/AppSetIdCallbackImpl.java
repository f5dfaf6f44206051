package appset.client;

/**
 * Holds the task source that AppSetIdCallbackStub completes when the service answers.
 */
final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {

    final D1.i_2 taskSource;

    AppSetIdCallbackImpl(D1.i_2 taskSource) {
        super();
        this.taskSource = taskSource;
    }
}
