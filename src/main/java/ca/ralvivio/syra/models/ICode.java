package ca.ralvivio.syra.models;

/**
 * This interface is implemented by classes that acts like they have a code.
 * When using un list, setting an object that implements this interface, it will permit a
 * join() that automatically return a string with the codes separated by a separator 
 */
public interface ICode {
    /**
     * Implementations may return null, as CodeDesc does when built with its no-arg constructor.
     */
    public String getCode();
}
