/*
 * Runs testDistFS.main with standard output captured, then parses the printed report to check that
 * its totals agree. The parser collects the smallest TT of each request, the NPET summary line and
 * the per-server lines, then cross-checks the counts and sums.
 */
package IA.DistFS;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class testDistFSTest {

    @Test
    public void reportAddsUp() throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            testDistFS.main(new String[0]);
        } finally {
            // Restoring the stream in finally keeps later tests printing normally even if main
            // throws.
            System.setOut(out);
        }
        List<Long> mins = new ArrayList<>(); // smallest TT of each request, in order
        int serverLines = 0, npet = -1;
        long minTrans = -1, files = 0, time = 0;
        for (String line : buffer.toString("UTF-8").split("\\R")) {
            String[] w = line.trim().split("\\s+");
            if (line.startsWith("USER ID= ")) {
                // Starting each request at MAX_VALUE lets its first TT line replace the value.
                mins.add(Long.MAX_VALUE);
            } else if (line.contains(" TT= ")) {
                int last = mins.size() - 1;
                mins.set(last, Math.min(mins.get(last), Long.parseLong(w[4])));
            } else if (line.startsWith("NPET = ")) {
                // On the NPET line, token 2 is the request count and token 5 is the reported
                // minimum total.
                npet = Integer.parseInt(w[2]);
                minTrans = Long.parseLong(w[5]);
            } else if (line.contains(" N Files= ")) {
                // Server lines must appear numbered 0, 1, 2 and so on; tokens 5 and 9 hold the
                // file count and the time.
                assertEquals(String.valueOf(serverLines++), w[2]);
                files += Long.parseLong(w[5]);
                time += Long.parseLong(w[9]);
            }
        }
        assertEquals(mins.size(), npet);
        assertEquals(mins.stream().mapToLong(Long::longValue).sum(), minTrans);
        assertEquals(50, serverLines);
        // The file counts across the servers must add up to the number of requests.
        assertEquals(npet, files);
        assertEquals(minTrans, time);
    }
}
