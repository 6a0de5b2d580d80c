// Stands in for the host program's ca.ralvivio.ofys.data.dataaccess.callback.JobCallback.
package ca.ralvivio.ofys.data.dataaccess.callback;

public interface JobCallback {
}
