// Stand-in for the cm.lib SDK, which is not published: its A/B test service; the app asks for it and calls nothing on it.
package cm.lib.core.in;

public interface ICMABTest {
}
