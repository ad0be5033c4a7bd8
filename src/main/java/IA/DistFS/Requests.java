package IA.DistFS;

import java.util.ArrayList;
import java.util.Random;

//This class represents the requests of the users for files
public class Requests {

    private final ArrayList<Integer> UserID;       //We will use each of the IDs of the user
    private final ArrayList<Integer> FileID;       //and of the requested file
    private static final int NUM_FILES = 1000;
    private static final int NUM_USERS = 10000;
    
    //The seed makes each generation of requests deterministic
    public Requests(int NRequests, int Burstiness, int seed){
            // The seed fixes the whole sequence, so the same three arguments always give the same
            // requests.
            Random rg = new Random(seed);
            UserID = new ArrayList<>();
            FileID = new ArrayList<>();
            
            for (int i = 0 ;  i<NRequests  ; i++){
                int userID = rg.nextInt(NUM_USERS);
                // nf is in 1..Burstiness, so Burstiness must be at least 1. The total size is
                // between NRequests and NRequests*Burstiness.
                int nf = rg.nextInt(Burstiness) +1;
                for (int j = 0; j< nf ; j++){
                    UserID.add(userID);
                    int fileID = rg.nextInt(NUM_FILES);
                    FileID.add(fileID);
                }
            }
    }
    
    //Returns a Tuple (UserId, FileId) when the user has sent the correspondent request
    public int[] getRequest(int i){
        int[] t = new int[2];
        t[0] = UserID.get(i);
        t[1] = FileID.get(i);
        return t;
    }
    
    //Returns the number of requests created
    public int size(){
        return FileID.size();
    }
}
