/*
 * Child name that also carries an integer index; toString shows its key, and compareTo delegates
 * to ChildName's compareWith.
 */
package unnamed;

public final class IntegerChildName extends ChildName {

    public final int index;

    public IntegerChildName(String asString, int index) {
        super(asString);
        this.index = index;
    }


    @Override
    public String toString() {
        return StringBuilderUtils.appendAndBuild(new StringBuilder("IntegerChildName(\""), this.key, "\")");
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((ChildName) o);
    }

}
