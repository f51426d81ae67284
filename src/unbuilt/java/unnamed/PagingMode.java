/*
 * Two paging modes, each carrying a lowercase label, plus static references to the matching
 * PagingConfig constants, which are filled once when the enum class initializes.
 */
package unnamed;

public enum PagingMode {
    PAGING("paging"),
    DEFAULT("default");
    
    public static final PagingConfig defaultConfig;
    public static final PagingConfig pagingConfig;
    public final String label;

    static {
        PagingConfig pagingConfig2 = PagingConfig.PAGING;
        pagingConfig = pagingConfig2;
        PagingConfig pagingConfig3 = PagingConfig.DEFAULT;
        defaultConfig = pagingConfig3;
    }

    PagingMode(String str) {
        this.label = str;
    }
}
