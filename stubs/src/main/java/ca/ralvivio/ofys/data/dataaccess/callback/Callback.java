// Stands in for the host program's ca.ralvivio.ofys.data.dataaccess.callback.Callback.
package ca.ralvivio.ofys.data.dataaccess.callback;

public interface Callback {
}
