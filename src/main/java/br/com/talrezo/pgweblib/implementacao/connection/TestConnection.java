/*
 * Thin front for mobile-data checks: the constructor builds one TestConnectionImpl over the given
 * Context, and each check is passed on to it.
 */
package br.com.talrezo.pgweblib.implementacao.connection;

import android.content.Context;

public class TestConnection {

    private String TAG = TestConnection.class.getSimpleName();

    private TestConnectionImpl testConnectionImpl;

    private Context context;

    public TestConnection(Context context) {
        this.context = context;
        this.testConnectionImpl = new TestConnectionImpl(context);
    }

    /**
     * Returns the same 0, -1 or -2 code that TestConnectionImpl.isMobileDataConnected produces for
     * this endpoint.
     */
    public int testMobileDataConnected(String endpoint) {
        return testConnectionImpl.isMobileDataConnected(endpoint);
    }

}
