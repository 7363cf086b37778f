/*
 * Defers one of two static QueryInterceptorDatabase calls on the stored database, picked by q when
 * run.
 */
package androidx.room;

public final class e_2 implements Runnable {
    public final int q;
    public final QueryInterceptorDatabase r;

    public e_2(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.q = i;
        this.r = queryInterceptorDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.q;
        QueryInterceptorDatabase queryInterceptorDatabase = this.r;
        // q of 0 runs l; any other value runs d.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.l(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.d(queryInterceptorDatabase);
                return;
        }
    }
}
