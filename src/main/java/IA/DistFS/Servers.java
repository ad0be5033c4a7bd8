package IA.DistFS;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

// Class that represents the distributed system of servers
public class Servers {
    
    private static final int NUM_FILES=1000;
    private static final int MIN_TRANSMISSION_TIME = 100;
    private static final int MAX_TRANSMISSION_TIME = 5000;
    private static final int REPLICATIONS_DEV=3; // Each file gets between replications and
                                               // replications+REPLICATIONS_DEV-1 copies,
                                               // and no more than numServers
    
    private ArrayList<Set<Integer>> FileLocations;  // For each file, the set of servers
                                               // that store it
    
    //Constructor of the class
    public Servers(int numServers, int replications, int seed) throws WrongParametersException {
        Random rg = new Random (seed);
        
        // The percentage of replications per server
        if (((double)replications/numServers) > 0.5) {
            throw new WrongParametersException("More that 50% of replications");
        }
        
        FileLocations= new ArrayList<>();
        
        int i,j;
        
        //This part randomly asigns files to the servers
        
        for (i=0; i<NUM_FILES; i++){
            Set<Integer> servers = new HashSet<>();
            // reps is 0, 1 or 2, so a file gets replications to replications+2 copies,
            // or all numServers servers when there are fewer.
            int reps = rg.nextInt(REPLICATIONS_DEV);
            j=0;
            // Repeated draws are discarded, so j counts only distinct servers.
            while (j<replications+reps && j<numServers){
                int s = rg.nextInt(numServers);
                if (!servers.contains(s)) {
                    j++;
                    servers.add(s);
                }
            }
            FileLocations.add(servers);
        }
    }
    
    public int tranmissionTime(int serverID, int userID){
        // The seed depends only on the pair, so a pair always gets the same time. For example,
        // server 3 and user 2 give seed 203. Server 100 with user 0 shares a seed with server 0
        // with user 1.
        Random rg= new Random(serverID+userID*100);
        // The result is in [100, 4999].
        return rg.nextInt(MAX_TRANSMISSION_TIME-MIN_TRANSMISSION_TIME) + MIN_TRANSMISSION_TIME;
    }
    
    public Set<Integer> fileLocations(int fileID){
        // Returns the stored set itself, not a copy.
        return FileLocations.get(fileID);
    }
    
    public int size(){
        return FileLocations.size();
    }
    
    public static class WrongParametersException extends Exception{
    
        private static final long serialVersionUID = 1L;

        /**
        * Constructs a <code>WrongParametersException</code> with the specified detail message.
        *
        * @param msg
        *             the detail message.
        */
        WrongParametersException(String msg){
            super(msg);
        }

    }
}
