/*
 * Deals random cards, without repeats, from a 52-entry deck built in the constructor.
 */
package com.zenbevia.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomCard {
	/*
	 * 
	 * 
	 * c - club h- hearts s - spade d - dimond
	 */
List<String> cardList=new ArrayList<String>();
Random random;
    

public RandomCard() {
	random = new Random();
	for(int i=2;i<=14;i++)
		cardList.add("c"+i);
	
	for(int i=2;i<=14;i++)
		cardList.add("h"+i);
	
	for(int i=2;i<=14;i++)
		cardList.add("s"+i);
	
	for(int i=2;i<=14;i++)
		cardList.add("d"+i);
	
}

public String getRandom(){
	// Each call removes the card it returns, so after 52 calls the list is empty and nextInt(0)
	// throws IllegalArgumentException.
	int index= random.nextInt(cardList.size());
	String st=cardList.remove(index);
	
	return st;
	
}
}
