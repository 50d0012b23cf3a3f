package com.zenbevia.menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayerCards 
{
	
	/**
	 * Holds every card dealt to this player, burned ones included; isBurned marks the cards
	 * already played.
	 */
	List<Card> dimondList = new ArrayList<Card>();
	List<Card> heartList = new ArrayList<Card>();
	List<Card> spadiList = new ArrayList<Card>();
	List<Card> clubList = new ArrayList<Card>();
	
	// state of every card value per suit, indexed by numVal.
	int[] D = new int[15];
	/**
	 * 0 = not held and not seen played, 1 = played by another player, 2 = held and not played, 3 =
	 * held and played. Size 15 lets numVal index directly, so a numVal above 14 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[] C = new int[15];
	int[] S = new int[15];
	int[] H = new int[15];

	public PlayerCards()
	{
		for(int i=0; i<15; i++)
		{
			D[i] = 0;
			C[i] = 0;
			S[i] = 0;
			H[i] = 0;
		}
	}
	
	/**
	 * A type other than 'd', 'h', 's' or 'c' is ignored. Adding the same card twice puts it in the
	 * list twice.
	 */
	public void AddCard(Card card)
	{
		
		if(card.type=='d')
		{
			this.dimondList.add(card);
			this.D[card.numVal] = 2; // 2 --> untouched, 3 --> burned, 0 --> not yet have it.
		}
		
		if(card.type=='h')
		{
			this.heartList.add(card);
			this.H[card.numVal] = 2; // 2 --> untouched, 3 --> burned, 0 --> not yet have it. 
		}
		if(card.type=='s')
		{
			this.spadiList.add(card);
			this.S[card.numVal] = 2; // 2 --> untouched, 3 --> burned, 0 --> not yet have it. 
		}
		if(card.type=='c')
		{
			this.clubList.add(card);
			this.C[card.numVal] = 2; // 2 --> untouched, 3 --> burned, 0 --> not yet have it. 
		}
	}
	
	/**
	 * Order is clubs, diamonds, spades, hearts, each suit highest first. More than 13 cards
	 * throws; fewer leaves trailing null slots.
	 */
	public Card[] getAllCardsList()
	{
		Card[] all= new Card[13];
		
		int index=0;
		
		this.clubList = sortCards(this.clubList);
		for(int i=0; i<clubList.size(); i++)
		{
			all[index] = this.clubList.get(i);
			index ++;
		}
		this.dimondList = sortCards(this.dimondList);
		for(int i=0; i<dimondList.size(); i++)
		{
			all[index] = this.dimondList.get(i);
			index ++;
		}
		
		this.spadiList = sortCards(this.spadiList);
		for(int i=0; i<spadiList.size(); i++)
		{
			all[index] = this.spadiList.get(i);
			index ++;
		}
		
		this.heartList = sortCards(this.heartList);
		for(int i=0; i<heartList.size(); i++)
		{
			all[index] = this.heartList.get(i);
			index ++;
		}
		
		return all;
		
	}
	
	
	
	/**
	 * Sorts the given list in place, highest numVal first, and returns the same list. Example: 5,
	 * 12, 9 becomes 12, 9, 5.
	 */
	public List<Card> sortCards(List<Card> cards)
	{
		List<Card> l = cards;
		Card temp;
		for(int i=0; i<l.size(); i++)
		{
			for(int j=0; j<l.size(); j++)
			{
				if(l.get(i).numVal > l.get(j).numVal)
				{
					temp = l.get(j);
					l.set(j, l.get(i));
					l.set(i, temp);
				}
			}
		}
	
		return l;
		
	}
	
	public int getNotBurnedTotal()
	{
		int res=0;
		// Expects all 13 slots filled; a null slot throws NullPointerException.
		Card[] all = getAllCardsList();
		for(int i=0; i<all.length; i++)
		{
			if(!all[i].isBurned)
				res ++;
		
		}
		return res;
	}
	
	// return a list of all the cards that not burned. Use this to discover a card of this player.
	public Card[] GetNotBurned()
	{
		List<Card> notBurned =new ArrayList<Card>();
		Card[] all = getAllCardsList();
		for(int i=0; i<all.length; i++)
		{
			if(!all[i].isBurned)
				notBurned.add(all[i]);
		}
		
		// Returns null, not an empty array, when every card is burned.
		if(notBurned.size()>0)
		{
			Card[] cards = new Card[notBurned.size()];
			for(int i=0; i<cards.length ; i++)
				cards[i] = notBurned.get(i);
			
			return  cards;
		}
		else
			return null;
	}
	
	/**
	 * Prefers unburned cards below the queen, then any unburned card; null only when nothing is
	 * left.
	 */
	public Card getCardRandom()
	{
		Card[] all = getAllNotBurnedAndNotOuted();
		if(all==null)
			all = GetNotBurned();
		
		if(all!=null)
		{
			Random random = new Random();
			if(all.length>0)
			{
				int index = random.nextInt(all.length);
				return all[index];
			}
		}
		
		return null;
		
	}
	
	/**
	 * Outed suits are skipped. isOuted is true only when no slot of the array, including 0 and 1,
	 * is still 0.
	 */
	public Card[] getAllNotBurnedAndNotOuted()
	{
		Card[] all= new Card[13];
		
		int index=0;
		
		if(!isOuted(this.C))
		{
			this.clubList = sortCards(this.clubList);
			for(int i=0; i<clubList.size(); i++)
			{
				all[index] = this.clubList.get(i);
				index ++;
			}
		}
		
		if(!isOuted(this.D))
		{
			this.dimondList = sortCards(this.dimondList);
			for(int i=0; i<dimondList.size(); i++)
			{
				all[index] = this.dimondList.get(i);
				index ++;
			}
		}
		
		if(!isOuted(this.S))
		{
			this.spadiList = sortCards(this.spadiList);
			for(int i=0; i<spadiList.size(); i++)
			{
				all[index] = this.spadiList.get(i);
				index ++;
			}
		}
		
		if(!isOuted(this.H))
		{
			this.heartList = sortCards(this.heartList);
			for(int i=0; i<heartList.size(); i++)
			{
				all[index] = this.heartList.get(i);
				index ++;
			}
		}
		List <Card> notBurned =new ArrayList<Card>();
		
		for(int i=0; i<index; i++)
		{
			// Cards from 12 up are left out, so a random lead never uses a queen, king or ace.
			if(!all[i].isBurned && all[i].numVal<12)
				notBurned.add(all[i]);
		}
		
		if(notBurned.size()>0)
		{
			Card[] cards = new Card[notBurned.size()];
			for(int i=0; i<cards.length ; i++)
				cards[i] = notBurned.get(i);
			
			return  cards;
		}
		else
			return null;
		
	}
	
	public boolean isOuted(int[] list)
	{
		for(int m=0; m<list.length; m++)
		{
			if(list[m]==0)
				return false;
		}
		return true;
	}
	
	
	
	/**
	 * tc of another suit than the lead fc is allowed only while this player has no unburned card
	 * of the lead suit. GetNotBurned must not return null here.
	 */
	public boolean isValid(Card fc, Card tc)
	{
		if(tc.type != fc.type)
		{
		
			Card[] all = GetNotBurned();
			for(int i=0; i<all.length; i++)
			{
				if(all[i].type == fc.type)
					return false;	
			}
			return true;
		}
		else
			return true;
	}
	
	/**
	 * Starts with one space and adds " name" per card, e.g. names A and B give "  A B".
	 */
	public String printCards(Card[] card)
	{
		String st=" ";
		for(int i=0; i<card.length; i++)
				st += " " + card[i].name;
		return st;
	}
	
	
	/**
	 * Never returns null; an unknown type gives an empty list.
	 */
	public List<Card> getNotBurnedOfType(char type)
	{
		List<Card> tmpList=null;
		List<Card> returnedList = new ArrayList<Card>();
		if(type=='d')
			tmpList = this.dimondList;
		if(type=='c')
			tmpList = this.clubList;
		if(type=='h')
			tmpList = this.heartList;
		if(type=='s')
			tmpList = this.spadiList;
		
		//if the card type exists in player cards, get possible one.
		if(tmpList!=null)
		{
			for(int i=0; i<tmpList.size(); i++)
			{
				if(!tmpList.get(i).isBurned)
					returnedList.add(tmpList.get(i));
			}
			return returnedList;
		}
		//if the card not found in player cards, return empty list. 
		else
			return returnedList;
	}
	
	
	
	/**
	 * Returns null when fc is null. With no card of the lead suit it discards a high card, else a
	 * random unburned card, which needs at least one unburned card.
	 */
	public Card getValidCard(String roundOwner, Card fc, List<Card> onTableList)
	{
		Card tmpCard=null;
		if(fc!=null)
		{
			List<Card> sameTypeList = getNotBurnedOfType(fc.type);
			Random random = new Random();
				if(sameTypeList.size()>0)
				{
					tmpCard = getCardAfterThink(onTableList, sameTypeList);
					if(tmpCard==null)
					{
						int index = random.nextInt(sameTypeList.size());
						tmpCard = sameTypeList.get(index);	
					}
				}
				else
				{
					tmpCard = getRidOfHighCard();
					if(tmpCard == null)
					{
						Card[] all = GetNotBurned();
						int index = random.nextInt(all.length);
						tmpCard = all[index];
					}
				}
		
		}
		
		return tmpCard; //choose any card that is not burned yet.
	}
	
	
	/**
	 * onTableList must not be empty: its first card sets the lead suit. The first lead-suit card
	 * on the table that is a queen, king or ace decides the move, even if it returns null;
	 * getValidCard then picks at random.
	 */
	public Card getCardAfterThink(List<Card> onTableList, List<Card> sameTypeList)
	{
		Card tmp = null;
		char firstCardType = onTableList.get(0).type;
		
		for(int i=0; i< onTableList.size(); i++)
		{
			if(onTableList.get(i).type == firstCardType && (onTableList.get(i).numVal==13 || onTableList.get(i).numVal==14))
			{
				tmp = getRidOfHighCard(onTableList.get(i).type, onTableList.get(i).numVal);
				return tmp;
			}
			else if(onTableList.get(i).type == firstCardType && (onTableList.get(i).numVal==12))
			{
				tmp = getRidOfHighCard(onTableList.get(i).type, 12);
				return tmp;
			}
		}		
		
		
		
		//If no card is big card on the table. 
		//check if this player has one of the big cards.
		if(firstCardType == 'h' && H[13]==2)
		{
			tmp = getRandomCardWithinRange(onTableList, heartList, H, 12);  // return any card less than the quin H.
		}
		else if(firstCardType == 'h' && H[12]==2)
		{
			tmp = getRandomCardWithinRange(onTableList, heartList, H, 12);  // return any card less than the Q.
		}
		
		else if(firstCardType == 'd'  && D[12]==2)
		{
			tmp = getRandomCardWithinRange(onTableList, dimondList, D, 12);  // return any card less than the Q.
		}
		
		else if(firstCardType == 'c'  &&  C[12]==2)
		{
			tmp = getRandomCardWithinRange(onTableList, clubList, C, 12);  // return any card less than the Q.
		}
		
		else if(firstCardType == 's'  &&  S[12]==2)
		{
			tmp = getRandomCardWithinRange(onTableList, spadiList, S, 12);  // return any card less than the Q.
		}
		
		if(tmp!=null)
			return tmp;
		
		//if no big card one the table and 
		//this player not having one.
		
		return null;
	}
	
	
	/**
	 * With three cards already on the table this player plays last, so a held ace is played unless
	 * a queen or the king of hearts is on the table.
	 */
	public Card getRandomCardWithinRange(List<Card> onTableList, List<Card> cList, int[] list ,int maxAllowed)
	{
		//check if you can sheer the aces.
		if(list[14]==2 && onTableList.size() == 3)
		{
			boolean flage = true;
			//check if there is no queens or quins hearts. then sheer.
			for(int i=0; i<onTableList.size(); i++)
			{
				if(onTableList.get(i).numVal == 12 || (onTableList.get(i).numVal == 13 && onTableList.get(i).type == 'h'))
				{
					flage = false;
				}
			}
			
			if(flage)
				return getCard(cList, 14);
		}
		
		List<Card> tmpCardList= new ArrayList<Card>();
		for(int i=0; i<cList.size(); i++)
		{
			if(!cList.get(i).isBurned && cList.get(i).numVal < maxAllowed)
				tmpCardList.add(cList.get(i));	
		}
		
		if(tmpCardList.size()>0)
		{
			Random random = new Random();
			int index = random.nextInt(tmpCardList.size());
			return tmpCardList.get(index);
		}
		else
		{
			return null;
		}
			
	}
	
	/**
	 * Any type other than 'h', 'c' or 's' is treated as diamonds.
	 */
	public Card getRidOfHighCard(char type, int highValue)
	{
		int[] tmpL;
		List<Card> tmpCL;
		if(type == 'h')
		{
			tmpL = H;
			tmpCL = heartList;
		}
		else if(type == 'c')
		{
			tmpL = C;
			tmpCL = clubList;
		}
		else if(type== 's')
		{
			tmpL = S;
			tmpCL = spadiList;
		}
		else
		{
			tmpL = D;
			tmpCL = dimondList;
		}
		
		// A king or ace of the suit on the table lets this player drop its queen; only an ace lets
		// it drop its king.
		if(highValue==14 || highValue==13)
		{
		
			if(tmpL[12]==2)
				return getCard(tmpCL, 12);
			else if(highValue == 14 && tmpL[13]==2)
				return getCard(tmpCL, 13);
				
		}
		
		else if(highValue==12)
		{
			// A queen on the table: play the highest held card below it, from 11 down to 2.
			for(int i=11; i>=2; i--)
			{
				if(tmpL[i]==2)
					return getCard(tmpCL, i);
			}
			
		}
		
		return null;
	}
	
	/**
	 * Discard order: king of hearts; ace of hearts only if the king of hearts was never held or
	 * seen; then queens, aces, kings, each in suit order hearts first except the queens, which
	 * start with diamonds.
	 */
	public Card getRidOfHighCard() 
	{ 
		
			Card tmpCard= null;
		
			if(this.H[13]==2)
				tmpCard = getCard(this.heartList,13);
			else if(this.H[14]==2 && this.H[13]==0)
				tmpCard = getCard(this.heartList,14);
			else if(this.D[12]==2)
				tmpCard = getCard(this.dimondList,12);
			else if(this.H[12]==2)
				tmpCard = getCard(this.heartList, 12);
			else if(this.S[12]==2)
				tmpCard = getCard(this.spadiList, 12);
			else if(this.C[12]==2)
				tmpCard = getCard(this.clubList, 12);
			else if(this.H[14]==2)
				tmpCard = getCard(this.heartList, 14);
			else if(this.D[14]==2)
				tmpCard = getCard(this.dimondList, 14);
			else if(this.S[14]==2)
				tmpCard = getCard(this.spadiList, 14);
			else if(this.C[14]==2)
				tmpCard = getCard(this.clubList, 14);
			else if(this.H[13]==2)
				tmpCard = getCard(this.heartList, 13);
			else if(this.D[13]==2)
				tmpCard = getCard(this.dimondList, 13);
			else if(this.S[13]==2)
				tmpCard = getCard(this.spadiList, 13);
			else if(this.C[13]==2)
				tmpCard = getCard(this.clubList, 13);
				
			
		return tmpCard;
	}
	
	
	
	
	
	/**
	 * Returns null when the list has no card of that value.
	 */
	public Card getCard(List<Card> tmpList, int value)
	{
		for(int i=0; i<tmpList.size(); i++)
		{
			if(tmpList.get(i).numVal == value)
				return tmpList.get(i);
		}
		return null;
		
	}
	
	
	/**
	 * Null arguments are skipped. A card this player held unplayed becomes 3; every other state
	 * becomes 1.
	 */
	public void updateCardsMatrix(Card c1, Card c2, Card c3, Card c4)
	{
		List<Card> tmpList = new ArrayList<Card>();
		if(c1!=null)
			tmpList.add(c1);
		if(c2!=null)
			tmpList.add(c2);
		if(c3!=null)
			tmpList.add(c3);
		if(c4!=null)
			tmpList.add(c4);
			
		for(int i=0; i< tmpList.size(); i++)
		{
			if(tmpList.get(i).type == 'c')
			{
				if(C[tmpList.get(i).numVal] == 2)
					C[tmpList.get(i).numVal] = 3;
				else
					C[tmpList.get(i).numVal] = 1;
			}
			else if(tmpList.get(i).type == 'd')
			{
				if(D[tmpList.get(i).numVal] == 2)
					D[tmpList.get(i).numVal] = 3;
				else
					D[tmpList.get(i).numVal] = 1;
			}
			else if(tmpList.get(i).type == 's')
			{
				if(S[tmpList.get(i).numVal] == 2)
					S[tmpList.get(i).numVal] = 3;
				else
					S[tmpList.get(i).numVal] = 1;
			}
			else if(tmpList.get(i).type == 'h')
			{
				if(H[tmpList.get(i).numVal] == 2)
					H[tmpList.get(i).numVal] = 3;
				else
					H[tmpList.get(i).numVal] = 1;
			}
		}
	}
	
	//returns the card that this player should give to pass the turn to the opponent.
	//it could be from a set of lena2ab or boys, nowas.. it depends in this function.
	
	public Card getTrexCard(Card[] dList, Card[] sList, Card[] hList, Card[] cList)
	{
		Card tmp;
		// Order: a queen, king or ace next to a played card of diamonds, spades, hearts, clubs;
		// then any jack; then 10 down to 2.
		tmp = checkTa7sheerD(dList, sList, hList, cList);
		if(tmp==null)
		{
			tmp = checkTa7sheerS(dList, sList, hList, cList);
			if(tmp==null)
			{
				tmp = checkTa7sheerH(dList, sList, hList, cList);
				if(tmp==null)
				{
					tmp = checkTa7sheerC(dList, sList, hList, cList);
					if(tmp==null)
					{
						tmp = checkBoys(dList, sList, hList, cList);
						if(tmp==null)
						{
							//give any card but make sure you do not creat trex in that column or break any of your set of cards.
							//try to give from on the 10      to the 2
							for(int j=10; j>=2; j--)
							{
								//if you have this card and the one above it is already played, give this.
								if(this.D[j]==2 && (this.D[j+1]==3 || this.D[j+1]==1))
								{
									tmp = this.getCard(dimondList, j);
									// Only the table array and isBurned change here; the suit's
									// state array is left as is.
									dList[tmp.numVal] = tmp;
									 tmp.isBurned = true;
									return tmp;
								}
								else if(this.H[j]==2 && (this.H[j+1]==3 || this.H[j+1]==1))
								{
									tmp = this.getCard(heartList, j);
									hList[tmp.numVal] = tmp;
									 tmp.isBurned = true;
									return tmp;
								}
								else if(this.S[j]==2 && (this.S[j+1]==3 || this.S[j+1]==1))
								{
									tmp = this.getCard(spadiList, j);
									sList[tmp.numVal] = tmp;
									 tmp.isBurned = true;
									return tmp;
								}
								else if(this.C[j]==2 && (this.C[j+1]==3 || this.C[j+1]==1))
								{
									tmp = this.getCard(clubList, j);
									cList[tmp.numVal] = tmp;
									 tmp.isBurned = true;
									return tmp;
								}
							}
							return null;
						}
						else
							return tmp;
					}
					else
						return tmp;
				}
				else
					return tmp;
			}
			else
				return tmp;
		}
		else
			return tmp;
	}
	
	/**
	 * A jack needs no played neighbour. Suit order here is diamonds, hearts, spades, clubs.
	 */
	public Card checkBoys(Card[] dList, Card[] sList, Card[] hList, Card[] cList)
	{
		Card tmp;
		if(this.D[11]==2)
		{
			tmp = this.getCard(dimondList, 11);
			dList[tmp.numVal] = tmp;
			tmp.isBurned = true;
		}
		else if(this.H[11]==2)
		{
			tmp = this.getCard(heartList, 11);
			hList[tmp.numVal] = tmp;
			tmp.isBurned = true;
		}
		else if(this.S[11]==2)
		{
			tmp = this.getCard(spadiList, 11);
			sList[tmp.numVal] = tmp;
			tmp.isBurned = true;
		}
		else if(this.C[11]==2)
		{
			tmp = this.getCard(clubList, 11);
			tmp.isBurned = true;
			cList[tmp.numVal] = tmp;
		}
		else
			tmp = null;
		
		return tmp;
		
	}
	
	
	public Card checkTa7sheerD(Card[] dList, Card[] sList, Card[] hList, Card[] cList)
	{
		Card tmp =null;
		
		//if J sheer Q is available, give the Q.
		if(this.D[12]==2 && (this.D[11]==3 || this.D[11]==1))
		{
			tmp = this.getCard(dimondList, 12);
			dList[tmp.numVal] = tmp;
			tmp.isBurned = true;
		}
		//if Q sheer K is available, give the K.
		else if(this.D[13]==2 && (this.D[12]==3 || this.D[12]==1))
		{
			tmp = this.getCard(dimondList, 13);
			dList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if K sheer A is available, give the A.
		else if(this.D[14]==2 && (this.D[13]==3 || this.D[13]==1))
		{
			tmp = this.getCard(dimondList, 14);
			dList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		
		
		return tmp;
	}
	
	
	public Card checkTa7sheerS(Card[] dList, Card[] sList, Card[] hList, Card[] cList)
	{
		Card tmp=null;
		
		//if J sheer Q is available, give the Q.
		if(this.S[12]==2 && (this.S[11]==3 || this.S[11]==1))
		{
			tmp = this.getCard(spadiList, 12);
			sList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if Q sheer K is available, give the K.
		else if(this.S[13]==2 && (this.S[12]==3 || this.S[12]==1))
		{
			tmp = this.getCard(spadiList, 13);
			sList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if K sheer A is available, give the A.
		else if(this.S[14]==2 && (this.S[13]==3 || this.S[13]==1))
		{
			tmp = this.getCard(spadiList, 14);
			sList[tmp.numVal] = tmp;
			tmp.isBurned = true;
		}
		
		
		return tmp;
	}
	
	
	
	public Card checkTa7sheerH(Card[] dList, Card[] sList, Card[] hList, Card[] cList)
	{
		
		Card tmp=null;
		//if J sheer Q is available, give the Q.
		if(this.H[12]==2 && (this.H[11]==3 || this.H[11]==1))
		{
			tmp = this.getCard(heartList, 12);
			hList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if Q sheer K is available, give the K.
		else if(this.H[13]==2 && (this.H[12]==3 || this.H[12]==1))
		{
			tmp = this.getCard(heartList, 13);
			hList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if K sheer A is available, give the A.
		else if(this.H[14]==2 && (this.H[13]==3 || this.H[13]==1))
		{
			tmp = this.getCard(heartList, 14);
			hList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		
		return tmp;
	}
	
	public Card checkTa7sheerC(Card[] dList, Card[] sList, Card[] hList, Card[] cList)
	{
		Card tmp=null;
		//if J sheer Q is available, give the Q.
		if(this.C[12]==2 && (this.C[11]==3 || this.C[11]==1))
		{
			tmp = this.getCard(clubList, 12);
			 cList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if Q sheer K is available, give the K.
		else if(this.C[13]==2 && (this.C[12]==3 || this.C[12]==1))
		{
			tmp = this.getCard(clubList, 13);
			 cList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		//if K sheer A is available, give the A.
		else if(this.C[14]==2 && (this.C[13]==3 || this.C[13]==1))
		{
			tmp = this.getCard(clubList, 14);
			 cList[tmp.numVal] = tmp;
			 tmp.isBurned = true;
		}
		return tmp;	
	}
	
	
	/**
	 * A jack is always valid; above it the card one lower must be played, below it the card one
	 * higher.
	 */
	public boolean isValidTrexCard(Card tmp)
	{
		// if you say it is not valid trex, it will think it is not good to play it and it will not. 
		// so be careful and say it is any card that you have, this will say it is valuable card to have.
		//  so it will keep on depending in this.
		
		if(tmp.numVal != 11)
		{
			if(tmp.numVal > 11)
			{
				for(int i=12; i<15; i++)
				{
					if((tmp.numVal==i && tmp.type=='d' && (this.D[i-1]==1 || this.D[i-1]==3)) || 
							(tmp.numVal==i && tmp.type=='s' && (this.S[i-1]==1 || this.S[i-1]==3)) ||
							(tmp.numVal==i && tmp.type=='h' && (this.H[i-1]==1 || this.H[i-1]==3)) ||
							(tmp.numVal==i && tmp.type=='c' && (this.C[i-1]==1 || this.C[i-1]==3)) )
							
					{
						return true;
					}
				}
			}
			else if(tmp.numVal < 11)
			{
				if((tmp.type == 'd' && (this.D[tmp.numVal+1]==1 || this.D[tmp.numVal+1]==3)) || 
				(tmp.type == 's' && (this.S[tmp.numVal+1]== 1 || this.S[tmp.numVal+1]== 3)) ||
				(tmp.type == 'h' && (this.H[tmp.numVal+1]== 1 || this.H[tmp.numVal+1]== 3)) ||
				(tmp.type == 'c' && (this.C[tmp.numVal+1]== 1 || this.C[tmp.numVal+1]== 3)))
							
				{
					return true;
				}
			}
			
			return false;
		}
		else
			return true;
	}
	
	
	/**
	 * Marks the card as played by this player; an unknown type changes nothing.
	 */
	public void updateCardArr(Card tmp)
	{
		if(tmp.type == 'd')
		{
			D[tmp.numVal] = 3;
		}
		else if(tmp.type == 's')
		{
			S[tmp.numVal] = 3;
		}
		else if(tmp.type == 'h')
		{
			H[tmp.numVal] = 3;
		}
		else if(tmp.type == 'c')
		{
			C[tmp.numVal] = 3;
		}
	}
	
	/**
	 * True only when none of the moves getTrexCard tries is open: no unplayed jack, no queen to
	 * ace next to a played lower card, no 2 to 10 under a played higher card.
	 */
	public boolean isTruePass()
	{
		
		// if you still have a Jack then it is not TP.
		if(this.D[11]==2 || this.S[11]==2 || this.H[11]==2 || this.C[11]==2)
		{
			return false;
		}else{
			
			//make sure there is no high cards.
			for(int i=14; i>=12; i--)
			{
				if((this.D[i]==2 && (this.D[i-1]==1 || this.D[i-1]==3)) || 
				(this.S[i]==2 && (this.S[i-1]== 1 || this.S[i-1]== 3)) ||
				(this.H[i]==2 && (this.H[i-1]== 1 || this.H[i-1]== 3)) ||
				(this.C[i]==2 && (this.C[i-1]== 1 || this.C[i-1]== 3)))
							
				{
						return false;
				}
					
			}
			
			
			//make sure there is no lena2ab.
			for(int i=10; i>=2; i--)
			{
				if((this.D[i]==2 && (this.D[i+1]==1 || this.D[i+1]==3)) || 
				(this.S[i]==2 && (this.S[i+1]== 1 || this.S[i+1]== 3)) ||
				(this.H[i]==2 && (this.H[i+1]== 1 || this.H[i+1]== 3)) ||
				(this.C[i]==2 && (this.C[i+1]== 1 || this.C[i+1]== 3)))
							
				{
						return false;
				}
					
			}

			return true;
		}
	}
	
}
