/*
 * Abstract BaseRequest subclass with public nullable fields, all initially null, whose toString
 * delegates to describe().
 */
package unnamed;

import java.util.ArrayList;

public abstract class TrackedRequest extends BaseRequest {
    
    public String name = null;
    public Boolean enabled = null;
    public RequestState primary = null;
    public RequestState secondary = null;
    public ArrayList items = null;
    
    @Override
	public final String toString() {
		return describe();
	}
	
}
