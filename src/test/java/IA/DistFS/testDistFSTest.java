package IA.DistFS;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
            System.setOut(out);
        }
        int users = 0, serverLines = 0, npet = -1;
        long sumOfMins = 0, minTrans = -1, files = 0, time = 0, min = Long.MAX_VALUE;
        for (String line : buffer.toString("UTF-8").split("\\R")) {
            String[] w = line.trim().split("\\s+");
            if (line.startsWith("USER ID= ") || line.startsWith("NPET = ")) {
                if (users > 0) sumOfMins += min;
                min = Long.MAX_VALUE;
            }
            if (line.startsWith("USER ID= ")) {
                users++;
            } else if (line.contains(" TT= ")) {
                min = Math.min(min, Long.parseLong(w[4]));
            } else if (line.startsWith("NPET = ")) {
                npet = Integer.parseInt(w[2]);
                minTrans = Long.parseLong(w[5]);
            } else if (line.contains(" N Files= ")) {
                assertEquals(String.valueOf(serverLines++), w[2]);
                files += Long.parseLong(w[5]);
                time += Long.parseLong(w[9]);
            }
        }
        assertEquals(users, npet);
        assertEquals(sumOfMins, minTrans);
        assertEquals(50, serverLines);
        assertEquals(npet, files);
        assertEquals(minTrans, time);
    }
}
