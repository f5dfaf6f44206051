/*
 * Receives the status list that completes registry initialization. Under the owner's lock it
 * clears the initializing flag, sets the initialized flag and snapshots the queued pending
 * entries, then hands the list on.
 */
package ads.client;

import com.google.android.gms.internal.ads.Sb;

import java.util.ArrayList;
import java.util.List;

import checks.TypeChecks;

final class ListCallbackAdapter extends Sb {
    final ClientRegistry owner;

    ListCallbackAdapter(ClientRegistry owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.internal.ads.Sb
    public final void Q1(List list) {
        ArrayList arrayList;
        synchronized (ClientRegistry.lockOf(this.owner)) {
            ClientRegistry.markNotInitializing(this.owner);
            ClientRegistry.markInitialized(this.owner);
            // The pending list is copied and cleared inside the lock, so entries queued after this
            // point are not in the snapshot.
            arrayList = new ArrayList(ClientRegistry.pendingOf(this.owner));
            ClientRegistry.pendingOf(this.owner).clear();
        }
        // applyStatusList runs after the lock is released, so threads waiting on the owner's lock
        // are not held up while it works.
        ClientRegistry.applyStatusList(list);
        if (arrayList.size() > 0) {
            TypeChecks.castFailure(arrayList.get(0));
            throw null;
        }
    }
}
