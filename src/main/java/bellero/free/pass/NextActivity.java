package bellero.free.pass;

/**
 * The next arrow leads on to picking the next network: the network list again.
 */
public class NextActivity extends MainActivity {
}
