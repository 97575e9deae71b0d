/*
 * Contract for showing a countdown value passed as an int.
 */
package unnamed;

public interface CountdownRenderer {
    void render(int i);
}
