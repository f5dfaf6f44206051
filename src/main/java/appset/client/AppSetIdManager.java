package appset.client;

import android.content.Context;

import g1.f_2;

/**
 * Provides access for App Set Id.
 */
public final class AppSetIdManager implements e1.a_2 {

    private final AppSetClientImpl client;

    private final e1.a_2 fallback;

    public AppSetIdManager(Context context) {
        f_2 availability = f_2.c();
        client = new AppSetClientImpl(context, availability);
        fallback = AppSetIdStore.createFallback(context);
    }

    /**
     * Only tasks with o() and m() both false and an h1.d_2 exception are remapped. Codes 17 and
     * 43001-43003 go to the fallback store, and 15 and 43000 become exceptions with a message.
     * Everything else is returned unchanged.
     */
    public static D1.h_2 translateError(AppSetIdManager manager, D1.h_2 task) {
        AppSetIdManager idManager = manager;
        if (!task.o() && !task.m()) {
            Exception e = task.j();
            if (e instanceof h1.d_2) {
                switch (((h1.d_2) e).b()) {
                    case 17:
                    case 43001:
                    case 43002:
                    case 43003:
                        return idManager.fallback.a();
                    case 15:
                        return D1.k_2.d(
                                new Exception("The operation to get app set ID timed out. Please try again later.")
                        );
                    case 43000:
                        return D1.k_2.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
            }
        }
        return task;
    }

    /**
     * Asks the service first; the adapter's then() applies translateError to the result.
     */
    public final D1.h_2 a() {
        return client.a()
                .i(new AppSetCallbackAdapter(this));
    }

}
