package appset.client;

/**
 * a() issues the service request; then() routes the finished task through translateError, casting
 * api to AppSetIdManager.
 */
public final class AppSetCallbackAdapter implements i1.k_2, D1.a_2 {

    public final e1.a_2 api;

    public AppSetCallbackAdapter(e1.a_2 api) {
        this.api = api;
    }

    @Override
    public final void a(h1.c_2 client, D1.i_2 taskSource) {
        AppSetServiceClient serviceClient = (AppSetServiceClient) client;
        ((AppSetServiceProxy) serviceClient.z())
                .requestAppSetId(new e1.c_2(null, null), new AppSetIdCallbackImpl(taskSource));
    }

    @Override
    public final Object then(D1.h_2 task) {
        return AppSetIdManager.translateError((AppSetIdManager) api, task);
    }
}
