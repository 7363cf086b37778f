/*
 * Defers one of two static QueryInterceptorDatabase calls, each taking the stored database and
 * string, with q choosing which.
 */
package androidx.room;

public final class d_2 implements Runnable {
    public final int q;
    public final QueryInterceptorDatabase r;
    public final String s;

    public d_2(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.q = i;
        this.r = queryInterceptorDatabase;
        this.s = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.q;
        String str = this.s;
        QueryInterceptorDatabase queryInterceptorDatabase = this.r;
        // Only q of 0 runs the static s; every other value runs n.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.s(queryInterceptorDatabase, str);
                return;
            default:
                QueryInterceptorDatabase.n(queryInterceptorDatabase, str);
                return;
        }
    }
}
