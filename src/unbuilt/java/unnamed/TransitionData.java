/*
 * Read-only view of a transition's settings: easing, several timing and appearance expressions, an
 * id, and item and step lists.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

public interface TransitionData {
    public Distance getEasing();

    public Expression getAlpha();

    public Expression getDelay();

    public Expression getDirection();

    public Expression getDuration();

    public String getId();

    public List getItems();

    public List getSteps();
}
