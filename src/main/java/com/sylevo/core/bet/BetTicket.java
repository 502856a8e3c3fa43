package com.sylevo.core.bet;

public class BetTicket {
}
