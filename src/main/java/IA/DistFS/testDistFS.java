/*
 * Builds a seeded list of requests and a seeded server layout, then sends each request to the
 * replica server with the lowest transmission time to that user. It adds that time to a running
 * total and to per-server counters, and prints each request, each candidate time and the final
 * totals.
 */
package IA.DistFS;

import java.util.Set;

public class testDistFS {

    public static void main(String[] args) throws Servers.WrongParametersException {
        
        int numServers=50;
        
        Requests requests = new Requests(200,5,1234);
        Servers servers = new Servers(numServers,5,1234);
        
        int NPET=0;
        int[] NFiles = new int[numServers];
        int[] TransTime = new int[numServers];
        
        for (int i=0; i< numServers; i++){
            NFiles[i]=0;
            TransTime[i]=0;
        }
        
        for(int i=0; i<requests.size(); i++){
            System.out.println("USER ID= "+requests.getRequest(i)[0]+" FILE ID= "+requests.getRequest(i)[1]);
            
            Set<Integer> candidates=servers.fileLocations(requests.getRequest(i)[1]);
            
            // 6000 is above the largest value tranmissionTime can return (4999), so the first
            // candidate always replaces it.
            int minTT= 6000;
            int bestServer=0;
            
            for(int candidate: candidates){
                System.out.println("SERVER ID= "+candidate+" TT= "+servers.tranmissionTime(candidate, requests.getRequest(i)[0]));
            
                // The strict comparison keeps the earliest candidate in set iteration order when
                // two times tie.
                if (minTT>servers.tranmissionTime(candidate, requests.getRequest(i)[0])){
                    minTT=servers.tranmissionTime(candidate, requests.getRequest(i)[0]);
                    bestServer=candidate;
                }
            }
            NPET=NPET+minTT;
            NFiles[bestServer]++;
            TransTime[bestServer]=TransTime[bestServer]+minTT;
        }
        
        // The value shown as NPET is the request count, and MinTrans is the summed minimum time.
        System.out.println("NPET = "+requests.size()+" MinTrans = "+NPET);
        
        for (int i=0; i< numServers; i++){
            System.out.println("SERVER ID= "+i+" N Files= "+NFiles[i]+" TR time = "+TransTime[i]);
        }
    }
}
