/*
 * Checks that Requests and Servers built with the same arguments produce identical contents, and
 * that every generated value falls inside fixed bounds. Each test builds its own instances, so no
 * state is shared and the tests can run in any order.
 */
package IA.DistFS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;
import org.junit.Test;

public class InstancesTest {

    @Test
    public void requestsAreSeededAndInRange() {
        // Both instances use the arguments (300, 4, 7), so they must match element by element.
        Requests a = new Requests(300, 4, 7), b = new Requests(300, 4, 7);
        assertEquals(a.size(), b.size());
        // The size must lie between the first argument and four times it, here 300 to 1200.
        assertTrue(a.size() >= 300 && a.size() <= 1200);
        for (int i = 0; i < a.size(); i++) {
            int[] r = a.getRequest(i);
            assertArrayEquals(r, b.getRequest(i));
            assertTrue(r[0] >= 0 && r[0] < 10000 && r[1] >= 0 && r[1] < 1000);
        }
        // With a second argument of 1, the size must be exactly the first argument.
        assertEquals(300, new Requests(300, 1, 7).size());
    }

    /**
     * The timeout fails the test if construction plus the 1000 lookups take longer than ten
     * seconds.
     */
    @Test(timeout = 10000)
    public void serversPlaceEachFileOnReplicationsToTwoMore() throws Exception {
        Servers a = new Servers(20, 4, 9), b = new Servers(20, 4, 9);
        assertEquals(1000, a.size());
        for (int f = 0; f < a.size(); f++) {
            Set<Integer> at = a.fileLocations(f);
            assertEquals(b.fileLocations(f), at);
            // With a second argument of 4, each file must sit on 4 to 6 distinct servers.
            assertTrue(at.size() >= 4 && at.size() <= 6);
            for (int s : at) assertTrue(s >= 0 && s < 20);
        }
        Servers few = new Servers(2, 1, 9);
        for (int f = 0; f < few.size(); f++) {
            // With only two servers, a file can never sit on more than 2 of them.
            assertTrue(few.fileLocations(f).size() >= 1 && few.fileLocations(f).size() <= 2);
        }
    }

    @Test
    public void transmissionTimeIsFixedPerPairAndInRange() throws Exception {
        Servers servers = new Servers(50, 5, 1);
        for (int s = 0; s < 50; s++) {
            // A step of 37 samples 271 ids per server, from 0 to 9990.
            for (int u = 0; u < 10000; u += 37) {
                int t = servers.tranmissionTime(s, u);
                // A second call with the same pair must return the same time.
                assertEquals(t, servers.tranmissionTime(s, u));
                assertTrue(t >= 100 && t <= 4999);
            }
        }
    }

    @Test
    public void refusesMoreThanHalfOfTheServers() throws Exception {
        try {
            new Servers(10, 6, 3);
            throw new AssertionError("6 of 10 servers was accepted");
        } catch (Servers.WrongParametersException expected) {
        }
        // Asking for 5 of 10 servers, exactly half, is still accepted.
        assertEquals(1000, new Servers(10, 5, 3).size());
    }
}
