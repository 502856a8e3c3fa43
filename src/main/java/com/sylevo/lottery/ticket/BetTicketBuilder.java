package com.sylevo.lottery.ticket;

public class BetTicketBuilder {
}
