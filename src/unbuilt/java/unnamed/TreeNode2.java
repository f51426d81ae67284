/*
 * Node contract: accepts a request, which may throw VisitException, and lists its children.
 */
package unnamed;

import java.util.List;

public interface TreeNode2 {
    void accept(BaseRequest request) throws VisitException;

    List getChildren();
}
