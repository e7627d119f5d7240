// Stand-in for the billing library's broadcast manager: the context the purchases receiver goes on, and that receiver.
package androidx.appcompat.widget;

import android.content.Context;

import billing.PurchasesReceiver;
import billing.PurchasesUpdatedListener;

public final class m_2 {
    public final Context a;
    public final PurchasesReceiver b;

    public m_2(Context context, PurchasesUpdatedListener listener) {
        this.a = context;
        this.b = new PurchasesReceiver(this, listener);
    }
}
