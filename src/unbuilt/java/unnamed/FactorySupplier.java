/*
 * Supplies an object from get: kind 0 returns yads.pe0.a(), and any other kind builds a new
 * yads.de0 on each call.
 */
package unnamed;

public final class FactorySupplier implements yads.i53 {
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return yads.pe0.a();
            default:
                return new yads.de0();
        }
    }
}
