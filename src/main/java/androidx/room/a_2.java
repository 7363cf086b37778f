/*
 * Runs one of three static QueryInterceptorDatabase operations on a stored database, chosen by q,
 * so the call can be handed off as a Runnable.
 */
package androidx.room;

public final class a_2 implements Runnable {
    public final int q;
    public final QueryInterceptorDatabase r;

    public a_2(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.q = i;
        this.r = queryInterceptorDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.q;
        QueryInterceptorDatabase queryInterceptorDatabase = this.r;
        // q of 0 runs v and 1 runs m; any other value runs e.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.v(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.m(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.e(queryInterceptorDatabase);
                return;
        }
    }
}
